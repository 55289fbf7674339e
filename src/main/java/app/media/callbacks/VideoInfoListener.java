/*
 * Reacts to MediaPlayer info events for a video view. Buffering start tells the view's callback
 * and controller to show loading. Buffering end hides the activity's loading indicator and the
 * controller's loading display. Every code is then offered to the view's own info listener. The
 * callback is cast to PlayerVideoCallback, so the view must hold that type or a ClassCastException
 * follows.
 */
package app.media.callbacks;

import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import player.app.ui.video.screen.main.callback.PlayerVideoCallback;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final UniversalVideoView videoView;
    
    public VideoInfoListener(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Becomes true only for the two buffering codes, so other codes count as handled only if
        // the forwarded listener claims them.
        boolean handled = false;
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                Log.d(UniversalVideoView.getLogTag(videoView), "onInfo MediaPlayer.MEDIA_INFO_BUFFERING_START");
                if (UniversalVideoView.getVideoViewCallback(videoView) != null) {
                    ((PlayerVideoCallback) UniversalVideoView.getVideoViewCallback(videoView)).onBufferingStart(UniversalVideoView.getMediaPlayer(videoView));
                }
                if (UniversalVideoView.getMediaController(videoView) != null) {
                    UniversalVideoView.getMediaController(videoView).showLoading();
                }
                handled = true;
                break;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                Log.d(UniversalVideoView.getLogTag(videoView), "onInfo MediaPlayer.MEDIA_INFO_BUFFERING_END");
                // This branch reaches through the callback to its activity's binding, so the
                // activity and binding must be set by the time buffering ends.
                if (UniversalVideoView.getVideoViewCallback(videoView) != null) {
                    UniversalVideoView.VideoViewCallback callback = UniversalVideoView.getVideoViewCallback(videoView);
                    UniversalVideoView.getMediaPlayer(videoView);
                    // Hide the loading indicator once buffering has finished
                    ((PlayerVideoCallback) callback).activity.binding.loadingIndicator.setVisibility(View.GONE);
                }
                if (UniversalVideoView.getMediaController(videoView) != null) {
                    UniversalVideoView.getMediaController(videoView).hideLoading();
                }
                handled = true;
                break;
            }
        }
        // The listener is always called first; e.g. an unknown code with a listener returning
        // false yields false, while BUFFERING_END yields true whatever the listener returns.
        if (UniversalVideoView.getOnInfoListener(videoView) != null) return UniversalVideoView.getOnInfoListener(videoView).onInfo(mp, what, extra) || handled;
        return handled;
    }
}
