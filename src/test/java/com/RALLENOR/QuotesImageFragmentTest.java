/*
 * Walks from an entry through the sub-category list into the quote and image lists and checks what
 * they show after the web-service answer.
 */
package com.RALLENOR;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.RALLENOR.Include.Webservice;

import org.junit.Test;

public class QuotesImageFragmentTest extends AppTestBase {

    @Test
    public void quotesListShowsTheSubCategorysQuotes() {
        tap("Quotes");
        // Waits for the two sub-categories, then opens the first.
        tapRow(2, 0);
        ListView listView = listOf(2);
        // The adapter count can be 2 before rows are laid out, so this waits for both row views as
        // well.
        waitFor(() -> listView.getChildCount() == 2);
        assertEquals("Every morning is a new first page.", ((TextView) listView.getChildAt(0)).getText().toString());
        assertEquals("Small steps still move you forward.", ((TextView) listView.getChildAt(1)).getText().toString());
    }

    @Test
    public void imageListLoadsTheSubCategorysImages() {
        tap("Images");
        tapRow(2, 1);
        ListView listView = listOf(1);
        // The imagefile of the second sub-category's only row is an address on the web service's
        // media path.
        assertEquals(Webservice.Base + "media/image2.png", listView.getItemAtPosition(0));
        // The drawable only appears once Volley has fetched the image, so this waits for the
        // download too.
        waitFor(() -> listView.getChildCount() == 1 && ((ImageView) listView.getChildAt(0)).getDrawable() != null);
    }
}
