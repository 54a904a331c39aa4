package com.RALLENOR.Include;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Helpers shared by the fragments: the stored tap count, the progress dialog and image loading.
 */
public class Utility {
    static ProgressDialog progressDialog;
    static RequestQueue requestQueue;

    /**
     * The tap count stored under key, 0 when none is stored.
     */
    public static int getSubBtnClick(Context context, String key) {
        return context.getSharedPreferences("Utility", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void saveSubBtnClick(Context context, String key, int btnClick) {
        context.getSharedPreferences("Utility", Context.MODE_PRIVATE).edit().putInt(key, btnClick).apply();
    }

    public static void showProgressDialog(Activity activity, String message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Dismisses the dialog when it shows, so that calling it again does nothing.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The app's one Volley request queue, started on first use.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * A Volley ImageLoader on the app's request queue, without a memory cache.
     */
    public static ImageLoader getImageLoader(Context context) {
        return new ImageLoader(getRequestQueue(context), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return null;
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
            }
        });
    }
}
