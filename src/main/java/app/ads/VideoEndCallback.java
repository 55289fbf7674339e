/*
 * Video lifecycle callback that ignores video end and keeps no owner reference.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    
    public VideoEndCallback(AdManager owner) {}
    
    @Override
	public void onVideoEnd() {}
}
