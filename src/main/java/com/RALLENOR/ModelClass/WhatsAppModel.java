/*
 * Holds one status file for WhatsAppAdapter: its path, format, selection flag and thumbnail. The
 * adapter only reads the thumbnail; the other values are set here but have no getter.
 */
package com.RALLENOR.ModelClass;

import android.graphics.Bitmap;

public class WhatsAppModel {
    boolean boolean_selected;
    String str_path, format;
    Bitmap bitmap_thumb;

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }

    public void setStr_path(String str_path) {
        this.str_path = str_path;
    }

    public Bitmap getBitmap_thumb() {
        return bitmap_thumb;
    }

    public void setBitmap_thumb(Bitmap bitmap_thumb) {
        this.bitmap_thumb = bitmap_thumb;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
