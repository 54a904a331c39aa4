// Stand-in for the ad SDK, which no registry serves here: loadAd hands an Ad on at once, and
// showAd of a rewarded video reports it watched.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {
    public enum AdMode { REWARDED_VIDEO }

    private AdMode adMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode adMode, AdEventListener listener) {
        this.adMode = adMode;
        listener.onReceiveAd(new Ad());
    }

    public void showAd() {
        if (adMode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }
}
