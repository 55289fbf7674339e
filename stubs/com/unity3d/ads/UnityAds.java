package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK's UnityAds. No ad network is reachable: initialize answers
 * through the listener that it failed.
 */
public class UnityAds {

    public enum FinishState {}

    public enum UnityAdsError { INITIALIZE_FAILED }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no ad network");
    }
}
