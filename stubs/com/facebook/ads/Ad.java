package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's Ad: the type its listeners are called with.
 */
public interface Ad {
}
