package com.RALLENOR.ModelClass;

import android.graphics.Bitmap;

public class WhatsAppModel {
    boolean boolean_selected;
    String str_path, format;
    Bitmap str_thumb;

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }

    public void setStr_path(String str_path) {
        this.str_path = str_path;
    }

    public Bitmap getStr_thumb() {
        return str_thumb;
    }

    public void setStr_thumb(Bitmap str_thumb) {
        this.str_thumb = str_thumb;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
