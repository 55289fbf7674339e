/*
 * Copies each buffering progress percentage reported by MediaPlayer into the video view's stored
 * buffer percentage through a static setter.
 */
package app.media.callbacks;

import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.media.MediaPlayer;

public class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener { 
    public final UniversalVideoView videoView;
    
    public VideoBufferingListener(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        UniversalVideoView.setCurrentBufferPercentage(videoView, percent);
    }
}
