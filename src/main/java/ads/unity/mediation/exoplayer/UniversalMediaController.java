package ads.unity.mediation.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnerex.video.status.all.in.one.R;

/**
 * Control layer over the video view: a bar with the title and a play/pause button, which a tap
 * shows or hides and which hides itself 3 s after playback resumes, and the loading, error and
 * complete states. The complete state's button plays the video again.
 */
public class UniversalMediaController extends FrameLayout implements View.OnClickListener {
    public UniversalVideoView videoView;
    public final TextView title;
    public final ImageButton playButton;
    public final View loading, error, complete;
    private final Runnable autoHide = this::hide;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_controller, this);
        title = findViewById(R.id.player_title);
        playButton = findViewById(R.id.player_play);
        loading = findViewById(R.id.player_loading);
        error = findViewById(R.id.player_error);
        complete = findViewById(R.id.player_replay);
        playButton.setOnClickListener(this);
        complete.setOnClickListener(this);
        setOnClickListener(this);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (videoView == null) return;
        if (v == playButton) {
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
        } else if (v == complete) {
            complete.setVisibility(GONE);
            videoView.seekTo(0);
            videoView.start();
        } else if (playButton.getVisibility() == VISIBLE || title.getVisibility() == VISIBLE) {
            hide();
        } else {
            title.setVisibility(VISIBLE);
            if (!isShown(loading) && !isShown(error) && !isShown(complete)) playButton.setVisibility(VISIBLE);
            updatePausePlay();
        }
    }

    private static boolean isShown(View view) {
        return view.getVisibility() == VISIBLE;
    }

    /**
     * Shows pause while playing and play otherwise; playing hides the bar after 3 s.
     */
    public void updatePausePlay() {
        removeCallbacks(autoHide);
        boolean playing = videoView != null && videoView.isPlaying();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (playing) postDelayed(autoHide, 3000);
    }

    public void hide() {
        removeCallbacks(autoHide);
        title.setVisibility(GONE);
        playButton.setVisibility(GONE);
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
        playButton.setVisibility(GONE);
        error.setVisibility(GONE);
        complete.setVisibility(GONE);
    }

    public void hideLoading() {
        loading.setVisibility(GONE);
        playButton.setVisibility(VISIBLE);
        updatePausePlay();
    }

    /**
     * The error panel is opaque and comes to the front, so it also covers the screen's loading
     * views when the video fails before it is prepared.
     */
    public void showError() {
        bringToFront();
        error.setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        playButton.setVisibility(GONE);
        complete.setVisibility(GONE);
    }

    public void showComplete() {
        complete.setVisibility(VISIBLE);
        title.setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        playButton.setVisibility(GONE);
    }

    /**
     * Leaves fullscreen (back pressed while the player fills the screen).
     */
    public void exitFullscreen() {
        if (videoView != null) videoView.setFullscreen(false);
    }
}
