// Stand-in for the ad SDK, which no registry serves here: told when a rewarded video was watched.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
