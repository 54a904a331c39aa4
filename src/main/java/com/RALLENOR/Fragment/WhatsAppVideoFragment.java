package com.RALLENOR.Fragment;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;

/**
 * The video tab: the .mp4 files of the same status folder, in the same layout.
 */
public class WhatsAppVideoFragment extends WhatsAppPhotoFragment {

    public WhatsAppVideoFragment() {
        format = ".mp4";
    }

    @Override
    Bitmap getThumb(File file) {
        return ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
    }
}
