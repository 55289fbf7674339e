/*
 * Playback listener for the play screen. It starts the video as soon as the player reports it is
 * prepared, then hides the loading indicator and its overlay. Pause events are ignored.
 */
package app.listeners;

import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.media.MediaPlayer;
import android.view.View;

import com.pelnerex.video.status.all.in.one.ActivityPlay;

public class VideoPlaybackListener implements UniversalVideoView.PlaybackListener {
    public final ActivityPlay activity;

    public VideoPlaybackListener(ActivityPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        activity.binding.loadingIndicator.setVisibility(View.GONE);
        activity.binding.loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }
}
