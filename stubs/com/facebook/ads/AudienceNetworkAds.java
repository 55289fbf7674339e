package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's start-up call; there is nothing to start.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {}
}
