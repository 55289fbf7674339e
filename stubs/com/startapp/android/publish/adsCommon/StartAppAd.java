package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp SDK's StartAppAd: the switches that turn its own automatic ads off
 * (the stand-in shows none anyway).
 */
public class StartAppAd {
    public static void disableAutoInterstitial() {}

    public static void disableSplash() {}
}
