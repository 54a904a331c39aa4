/*
 * Checks the sub-category list for each entry: its rows, the fragment a tapped row opens with its
 * ids, the return by back, an empty answer and the stored tap count that triggers a rewarded
 * video.
 */
package com.RALLENOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.RALLENOR.Fragment.ImageFragment;
import com.RALLENOR.Fragment.QuotesFragment;
import com.RALLENOR.Fragment.SubCategoryFragment;
import com.RALLENOR.Fragment.VideoFragment;
import com.RALLENOR.Include.Utility;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SubCategoryFragmentTest extends AppTestBase {

    @Test
    public void listsSubCategoriesAndOpensTheFlagsFragment() {
        // Each case: entry, first and second sub-category name, and the subId of the second, which
        // is tapped.
        String[][] cases = {{"Videos", "Funny", "Love", "2"}, {"Images", "Nature", "Flowers", "4"},
                {"Quotes", "Life", "Friendship", "6"}};
        // The fragment the flag of each entry opens, in the same order as the cases.
        Class<?>[] opened = {VideoFragment.class, ImageFragment.class, QuotesFragment.class};
        for (int i = 0; i < cases.length; i++) {
            tap(cases[i][0]);
            ListView listView = listOf(2);
            assertEquals(cases[i][1], listView.getItemAtPosition(0));
            assertEquals(cases[i][2], listView.getItemAtPosition(1));
            // Taps the second row, so subId must be the case's last value.
            tapRow(2, 1);
            assertEquals(opened[i], shown().getClass());
            // mainId comes from the entry's tag: i + 1, so Images gives "2".
            assertEquals(String.valueOf(i + 1), shown().getArguments().getString("mainId"));
            assertEquals(cases[i][3], shown().getArguments().getString("subId"));
            // Back must lead to the sub-category list again, which is reloaded with the same two
            // rows.
            activity.onBackPressed();
            assertEquals(cases[i][1], listOf(2).getItemAtPosition(0));
            assertTrue(shown() instanceof SubCategoryFragment);
        }
    }

    @Test
    public void failedAnswerLeavesListEmptyAndDialogClosed() throws IOException {
        // Restarts on the same port, since webservice.base was fixed by the first start.
        server.stop(0);
        // An empty data file gives no sub-categories, so the fragment gets an answer with no rows.
        startServer(File.createTempFile("empty", ".tsv"));
        tap("Videos");
        // The dialog must be closed even though no rows came.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ListView) shown().getView().findViewById(R.id.listview)).getCount());
    }

    @Test
    public void sixthStoredTapShowsRewardedVideoAndResetsCount() {
        // Stored as 5 under "subBtnClick", so the next tap makes 6.
        Utility.saveSubBtnClick(activity, "subBtnClick", 5);
        tap("Videos");
        tapRow(2, 0);
        // The sixth tap only counts: no rewarded video yet.
        assertEquals(6, Utility.getSubBtnClick(activity, "subBtnClick"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        ListView listView = listOf(2);
        // The tap after the count reached 6 shows the rewarded video, whose completion toast is
        // checked, and stores 0.
        listView.performItemClick(null, 0, 0);
        assertEquals("Rewarded video has completed - grant the user his reward", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Utility.getSubBtnClick(activity, "subBtnClick"));
        // A second tap before the list is left counts from the reset.
        listView.performItemClick(null, 0, 0);
        assertEquals(1, Utility.getSubBtnClick(activity, "subBtnClick"));
    }
}
