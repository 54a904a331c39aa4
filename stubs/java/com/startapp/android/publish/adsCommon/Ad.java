// Stand-in for the ad SDK, which no registry serves here: an ad that StartAppAd.loadAd hands on.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
