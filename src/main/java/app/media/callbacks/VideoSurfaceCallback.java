/*
 * Ties the view's playback to its drawing surface. Creation stores the holder, opens the video and
 * turns on orientation detection. A size change records the surface size and may start playback.
 * Destruction clears the holder, hides the controller, releases the player and turns orientation
 * detection off.
 */
package app.media.callbacks;

import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.view.SurfaceHolder;

public class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final UniversalVideoView videoView;
    
    public VideoSurfaceCallback(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        UniversalVideoView.setSurfaceWidth(videoView, w);
        UniversalVideoView.setSurfaceHeight(videoView, h);
        // Starts playback only when the target state is 3 and the surface matches the video size
        // exactly, e.g. a 1280x720 video on a 1280x720 surface starts, while 1280x719 waits for
        // another change.
        boolean isValidState =  (UniversalVideoView.getTargetState(videoView) == 3);
        boolean hasValidSize = !(UniversalVideoView.getVideoWidth(videoView) != w || UniversalVideoView.getVideoHeight(videoView) != h);
        if (UniversalVideoView.getMediaPlayer(videoView) != null && isValidState && hasValidSize) {
            // A pending seek of 0 counts as none, so the seek is skipped and playback starts from
            // the player's current position.
            if (UniversalVideoView.getSeekWhenPrepared(videoView) != 0) {
                videoView.seekTo(UniversalVideoView.getSeekWhenPrepared(videoView));
            }
            videoView.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        UniversalVideoView.setSurfaceHolder(videoView, holder);
        UniversalVideoView.openVideo(videoView);
        UniversalVideoView.enableOrientationDetect(videoView);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        UniversalVideoView.setSurfaceHolder(videoView, null);
        if (UniversalVideoView.getMediaController(videoView) != null) {
        	UniversalVideoView.getMediaController(videoView).hide();
        }
        UniversalVideoView.release(videoView, true);
        UniversalVideoView.disableOrientationDetect(videoView);
    }
}
