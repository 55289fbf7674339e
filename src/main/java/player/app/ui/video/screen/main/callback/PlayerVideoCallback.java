package player.app.ui.video.screen.main.callback;

import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.media.MediaPlayer;
import android.view.View;

import app.listeners.VideoPlaybackListener;

import com.pelnerex.video.status.all.in.one.ActivityPlay;

/**
 * The player screen's video view callback: prepare and pause as VideoPlaybackListener, buffering
 * start shows the loading indicator, and fullscreen sets isFullScreen and hides the toolbar and ad
 * frames so the video frame takes the whole screen.
 */
public class PlayerVideoCallback extends VideoPlaybackListener implements UniversalVideoView.VideoViewCallback {

    public PlayerVideoCallback(ActivityPlay activity) {
        super(activity);
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        activity.isFullScreen = isFullscreen;
        int visibility = isFullscreen ? View.GONE : View.VISIBLE;
        activity.binding.toolbar.setVisibility(visibility);
        activity.binding.bannerLayout.setVisibility(visibility);
        activity.binding.nativeAdLayout.setVisibility(visibility);
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
        activity.binding.loadingIndicator.setVisibility(View.VISIBLE);
    }
}
