/*
 * Checks the status screen with files placed in WhatsApp's status folder under external storage:
 * each tab lists only its own kind of file, and tapping a tab swaps which one looks selected. Also
 * checks that recreating the activity keeps the shown fragment and adds no toast, and that a
 * missing folder gives a toast.
 */
package com.RALLENOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.RALLENOR.Activity.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WhatsAppStatusFragmentTest extends AppTestBase {

    @Test
    public void tabsListTheirFilesAndSwapColours() throws IOException {
        // Created before the tap, so the fragment finds the files when it lists the folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        // Two real JPEGs, so the photo tab lists 2 and can make thumbnails.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "a.jpg"));
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "b.jpg"));
        // An empty .mp4 and a .txt: the video tab lists only the .mp4, and the .txt is in neither
        // tab.
        new File(folder, "c.mp4").createNewFile();
        new File(folder, "notes.txt").createNewFile();
        tap("Status");
        View view = shown().getView();
        // The photo tab is selected first and lists the 2 .jpg files.
        assertTab(view, 2, R.id.ll1, R.id.txtPhoto, R.id.ll2, R.id.txtVideo);
        // The loading text is hidden once the listing is done.
        assertEquals(View.GONE, view.findViewById(R.id.txtLoading).getVisibility());
        view.findViewById(R.id.ll2).performClick();
        assertTab(view, 1, R.id.ll2, R.id.txtVideo, R.id.ll1, R.id.txtPhoto);
        view.findViewById(R.id.ll1).performClick();
        assertTab(view, 2, R.id.ll1, R.id.txtPhoto, R.id.ll2, R.id.txtVideo);
    }

    /**
     * The tab shown lists count files; the selected tab is purple with white text, the other
     * white with gray text.
     */
    void assertTab(View view, int count, int selected, int selectedText, int other, int otherText) {
        // Gives the listing time to finish before counting the rows.
        idle(Duration.ofMillis(200));
        assertEquals(count, ((RecyclerView) view.findViewById(R.id.recycler_view1)).getAdapter().getItemCount());
        assertEquals(color(R.color.colorPurple), ((ColorDrawable) view.findViewById(selected).getBackground()).getColor());
        assertEquals(color(R.color.colorWhite), ((TextView) view.findViewById(selectedText)).getCurrentTextColor());
        assertEquals(color(R.color.colorWhite), ((ColorDrawable) view.findViewById(other).getBackground()).getColor());
        assertEquals(color(R.color.colorGray), ((TextView) view.findViewById(otherText)).getCurrentTextColor());
    }

    /**
     * Resolves a colour resource, so the checks follow colors.xml.
     */
    int color(int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void recreateAfterStatusWasShownThenReplaced() {
        // A controller of its own, so the test can recreate the activity; activity is replaced
        // each time so tap and shown use the new one.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tap("Status");
        activity = controller.recreate().get();
        idle(Duration.ofMillis(200));
        // After recreation, the restored status fragment still shows its list.
        assertTrue(shown().getView().findViewById(R.id.recycler_view1).isShown());
        tap("Videos");
        // Clears earlier toasts, so only a toast caused by the recreation below would fail the
        // last check.
        ShadowToast.reset();
        activity = controller.recreate().get();
        idle(Duration.ofMillis(200));
        // Only the Videos fragment is left: the replaced status fragment does not come back.
        assertEquals(Arrays.asList(shown()), activity.getSupportFragmentManager().getFragments());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFolderShowsToast() {
        // No folder was created here, so the listing finds no statuses.
        tap("Status");
        idle(Duration.ofMillis(200));
        assertEquals("Oops! No statuses found", ShadowToast.getTextOfLatestToast());
    }
}
