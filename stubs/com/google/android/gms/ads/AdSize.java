package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdSize: the standard banner size only.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
