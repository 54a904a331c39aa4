/*
 * Checks the start screen: the banner is placed at creation, and each of the four entries puts its
 * own fragment in the frame. Videos, Images and Quotes open a sub-category list with the arguments
 * taken from their tag.
 */
package com.RALLENOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.RALLENOR.Fragment.SubCategoryFragment;
import com.RALLENOR.Fragment.WhatsAppStatusFragment;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void eachEntryPutsItsFragmentInTheFrame() {
        // bannerLoad runs in onCreate, so the banner is present before any tap.
        ViewGroup bannerLayout = activity.findViewById(R.id.bannerLayout);
        assertTrue(bannerLayout.getChildAt(0) instanceof Banner);
        // In this order the tags are "1", "2" and "3": Videos gives mainId and flag "1", Quotes
        // "3".
        String[] entries = {"Videos", "Images", "Quotes"};
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            SubCategoryFragment fragment = (SubCategoryFragment) shown();
            assertEquals(String.valueOf(i + 1), fragment.getArguments().getString("mainId"));
            assertEquals(String.valueOf(i + 1), fragment.getArguments().getString("flag"));
        }
        // Status has no tag, so onEntryClick keeps the WhatsAppStatusFragment.
        tap("Status");
        assertTrue(shown() instanceof WhatsAppStatusFragment);
        // Swapping fragments never touches the banner area, which still holds the one banner.
        assertEquals(1, bannerLayout.getChildCount());
    }
}
