package com.RALLENOR;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.RALLENOR.Activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webservice.Server;

/**
 * Starts the web-service replacement, with the data file of the property "webservice.data" or the
 * default one, and MainActivity, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    HttpServer server;
    MainActivity activity;

    @Before
    public void startApp() throws IOException {
        System.setProperty("http.keepAlive", "false");
        startServer(new File(System.getProperty("webservice.data", "stubs/webservice/data.tsv")));
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Serves the data file on the port of "webservice.base", chosen once for the whole run.
     */
    void startServer(File data) throws IOException {
        if (System.getProperty("webservice.base") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("webservice.base", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
        server = Server.start(URI.create(System.getProperty("webservice.base")).getPort(), data);
    }

    void tap(String entry) {
        ViewGroup entries = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.frame_container).getParent()).getChildAt(0);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((Button) entries.getChildAt(i)).getText().equals(entry)) {
                entries.getChildAt(i).performClick();
            }
        }
        idle(Duration.ofMillis(200));
    }

    /**
     * Runs the main looper, where Volley answers, until the condition holds: at most 10 seconds.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * The ListView of the fragment shown, once it lists count rows.
     */
    ListView listOf(int count) {
        waitFor(() -> shown().getView() != null && ((ListView) shown().getView().findViewById(R.id.listview)).getCount() == count);
        return shown().getView().findViewById(R.id.listview);
    }

    /**
     * Taps a row of the list shown, once it lists count rows.
     */
    void tapRow(int count, int position) {
        listOf(count).performItemClick(null, position, position);
        idle(Duration.ofMillis(50));
    }
}
