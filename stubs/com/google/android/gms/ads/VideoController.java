package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's VideoController of a native ad's video.
 */
public class VideoController {

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}
}
