/*
 * Holds one video row from the web service: the address of the video and of its preview image,
 * which VideoAdapter reads for the row and the player intent.
 */
package com.RALLENOR.ModelClass;

public class VideoListModel {
    String quotesid, videofile, PreImageFile;

    public VideoListModel(String quotesid, String videofile, String PreImageFile) {
        this.quotesid = quotesid;
        this.videofile = videofile;
        this.PreImageFile = PreImageFile;
    }

    public String getVideofile() {
        return videofile;
    }

    public String getPreImageFile() {
        return PreImageFile;
    }
}
