/*
 * When playback completes, sets both the view's current and target states to 5. If the view has a
 * controller, it shows that controller's complete state and logs whether the player is playing and
 * its position. It then forwards the event to any completion listener the view holds.
 */
package app.media.callbacks;

import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.media.MediaPlayer;
import android.util.Log;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener { 
    public final UniversalVideoView videoView;
    
    public VideoCompletionListener(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        UniversalVideoView.setCurrentState(videoView, 5);
        UniversalVideoView.setTargetState(videoView, 5);
        if (UniversalVideoView.getMediaController(videoView) != null) {
        	boolean playing = UniversalVideoView.getMediaPlayer(videoView).isPlaying();
        	int position = UniversalVideoView.getPlaybackPosition(videoView);
        	UniversalVideoView.getMediaController(videoView).showComplete();
        	Log.d(UniversalVideoView.getLogTag(videoView), String.format("playing=%s,position=%d", playing, position));
        }
        if (UniversalVideoView.getOnCompletionListener(videoView) != null) {
        	// The view's own player is passed on, not the mp argument this callback received.
        	UniversalVideoView.getOnCompletionListener(videoView).onCompletion(UniversalVideoView.getMediaPlayer(videoView));
        }
    }
}
