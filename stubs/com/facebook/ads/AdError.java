package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdError: only "no fill" is ever given.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
