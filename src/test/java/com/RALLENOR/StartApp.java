package com.RALLENOR;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

/**
 * The README's start command, not a test: taps the entry named by the property "entry", if any,
 * and prints the screen once the web service has answered.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        tap(System.getProperty("entry", ""));
        for (int i = 0; i < 50; i++) {
            idle(Duration.ofMillis(20));
        }
        print(activity.findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
