/*
 * Opens the first video sub-category and checks the preview rows, the intent a tapped row starts,
 * and the loading of the next page when the last row is selected.
 */
package com.RALLENOR;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.RALLENOR.Include.Webservice;
import com.RALLENOR.ModelClass.VideoListModel;

import org.junit.Test;

public class VideoFragmentTest extends AppTestBase {

    @Test
    public void showsPreviewsPagesAtTheEndAndPlaysTheTappedVideo() {
        tap("Videos");
        tapRow(2, 0);
        // The first answer holds 10 rows.
        ListView listView = listOf(10);
        // Waits until Volley has fetched the first preview image.
        waitFor(() -> ((ImageView) listView.getChildAt(0)).getDrawable() != null);

        listView.getChildAt(0).performClick();
        // Robolectric records the intent instead of starting an app.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertEquals(Webservice.Base + "media/clip1.mp4", intent.getDataString());

        // Selecting row 9, the last of the first page, must bring the next page: 12 rows in all.
        listView.setSelection(9);
        listOf(12);
        // Rows keep the server's order across pages: row i plays clip i + 1.
        for (int i = 0; i < 12; i++) {
            VideoListModel row = (VideoListModel) listView.getItemAtPosition(i);
            assertEquals(Webservice.Base + "media/clip" + (i + 1) + ".mp4", row.getVideofile());
        }
        // The selection ends on position 10, the first row of the new page.
        assertEquals(10, listView.getSelectedItemPosition());
    }
}
