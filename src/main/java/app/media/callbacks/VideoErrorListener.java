/*
 * Logs a playback error with both codes, sets the view's current and target states to -1, shows
 * the controller's error display and passes the error to any error listener the view holds.
 */
package app.media.callbacks;

import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.media.MediaPlayer;
import android.util.Log;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final UniversalVideoView videoView;
    
    public VideoErrorListener(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        Log.d(UniversalVideoView.getLogTag(videoView), "Error: " + framework_err + "," + impl_err);
        UniversalVideoView.setCurrentState(videoView, -1);
        UniversalVideoView.setTargetState(videoView, -1);
        if (UniversalVideoView.getMediaController(videoView) != null) UniversalVideoView.getMediaController(videoView).showError();
        if (UniversalVideoView.getOnErrorListener(videoView) != null) if (UniversalVideoView.getOnErrorListener(videoView).onError(UniversalVideoView.getMediaPlayer(videoView), framework_err, impl_err)) return true;
        // Whatever the forwarded listener returns, true is reported, so MediaPlayer treats the
        // error as handled and does not go on to call its completion listener.
        return true;
    }
}
