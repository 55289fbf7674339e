/*
 * Wraps a MediaPlayer around this SurfaceView. openVideo runs only once both a path and a surface
 * holder exist; it builds a fresh player, wires its listeners and prepares it asynchronously, and
 * onPrepared takes over from there. currentState records where the player is and targetState
 * records what the caller last asked for, so a start, pause or seekTo called too early is stored
 * and applied when preparation ends. The controller hears of loading, prepared and play/pause
 * changes, and the screen's callback hears of prepare, pause and fullscreen. The public static
 * getters and setters give the callback classes in the other package read and write access to the
 * private fields.
 */
package ads.unity.mediation.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import app.media.callbacks.VideoBufferingListener;
import app.media.callbacks.VideoCompletionListener;
import app.media.callbacks.VideoErrorListener;
import app.media.callbacks.VideoInfoListener;
import app.media.callbacks.VideoSurfaceCallback;

import java.io.IOException;

/**
 * Plays one file path or URL with a MediaPlayer on this surface. The player's listeners and the
 * surface callback are the classes in app.media.callbacks, which reach the view's state through
 * the static accessors. States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
 * 5 completed. With auto-rotation on, turning the device to landscape goes fullscreen and turning
 * it back to portrait leaves it.
 */
public class UniversalVideoView extends SurfaceView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Player events for the screen.
     */
    public interface PlaybackListener {
        void onPrepared(MediaPlayer mediaPlayer);

        void onPause(MediaPlayer mediaPlayer);
    }

    /**
     * What the screen hears from the view: the events of PlaybackListener, fullscreen changes and buffering
     * start.
     */
    public interface VideoViewCallback extends PlaybackListener {
        void onScaleChange(boolean isFullscreen);

        void onBufferingStart(MediaPlayer mediaPlayer);
    }

    private final String logTag = "UniversalVideoView";
    private String path;
    private int currentState = 0;
    private int targetState = 0;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    /**
     * Video size comes from the player and surface size from the static setters; onPrepared
     * compares the two to decide whether to start.
     */
    private int videoWidth, videoHeight, surfaceWidth, surfaceHeight;
    /**
     * Milliseconds to seek to once prepared; 0 stands for no pending seek, so seekTo(0) before
     * preparation leaves nothing queued.
     */
    private int seekWhenPrepared;
    /**
     * Reset to 0 for each new player in openVideo.
     */
    private int currentBufferPercentage;
    private UniversalMediaController mediaController;
    private VideoViewCallback videoViewCallback;
    // Outer listeners the callbacks hand events on to; the player screen sets none.
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private boolean autoRotation;
    private boolean fullscreen;
    // After leaving fullscreen, landscape is ignored until the device has been seen upright.
    private boolean waitForPortrait;
    private OrientationEventListener orientationListener;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here, so each surface created for this view is reported to the same
        // callback object.
        getHolder().addCallback(new VideoSurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Fits the video's aspect ratio inside the space given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // Until the video size is known, the view takes whatever the specs give.
        if (videoWidth > 0 && videoHeight > 0) {
            // Compares the two aspect ratios by cross-multiplying: in a 1080x1920 space with a
            // 1280x720 video, 1280*1920 > 1080*720, so the width stays and the height becomes
            // 1080*720/1280 = 607 by integer division.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setVideoPath(String path) {
        this.path = path;
        // A new path drops any seek queued for the previous one.
        seekWhenPrepared = 0;
        // If no surface holder is set yet, openVideo returns at once and the path waits in its
        // field.
        openVideo(this);
        // Asks for a new measure so onMeasure can refit the aspect.
        requestLayout();
        invalidate();
    }

    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        // The controller's onClick does nothing while its videoView is null, so this back
        // reference is what makes its buttons work.
        controller.videoView = this;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        videoViewCallback = callback;
    }

    public void setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
    }

    public int getBufferPercentage() {
        // Reports 0 while no player exists, even if an old percentage is still stored.
        return mediaPlayer != null ? currentBufferPercentage : 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    private boolean isInPlaybackState() {
        // True only for states 2 to 5; in -1, 0 and 1 there is no prepared player to act on.
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }

    /**
     * Plays now when prepared, otherwise as soon as the player is.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        // Set even when the player is not ready, so onPrepared starts playback once preparation
        // ends.
        targetState = 3;
        // Refreshes the button icon and restarts the controller's 3 s auto-hide.
        if (mediaController != null) mediaController.updatePausePlay();
    }

    public void pause() {
        // Only a playing player is paused and reported; the target is still recorded, so a player
        // that is still preparing will not start when it is ready.
        if (isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
            if (videoViewCallback != null) videoViewCallback.onPause(mediaPlayer);
        }
        targetState = 4;
        if (mediaController != null) mediaController.updatePausePlay();
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Kept for onPrepared, which passes it to seekTo once the player is ready.
            seekWhenPrepared = msec;
        }
    }

    /**
     * Fullscreen locks the activity to landscape and hides the status bar; leaving it goes back to
     * portrait. The callback hears every change.
     */
    public void setFullscreen(boolean fullscreen) {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity turns up; if none does, only the field
        // and the callback change.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Sensor landscape lets either landscape side be used.
            activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (fullscreen) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        this.fullscreen = fullscreen;
        // Any call with false sets this, including one from the orientation listener, which clears
        // it again right after the call.
        waitForPortrait = !fullscreen;
        if (videoViewCallback != null) videoViewCallback.onScaleChange(fullscreen);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        currentState = 2;
        // Hides the spinner and shows the play button before the screen's own onPrepared runs.
        if (mediaController != null) mediaController.hideLoading();
        if (videoViewCallback != null) videoViewCallback.onPrepared(mp);
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        // With the state now 2, seekTo takes the direct path and clears the queued value.
        if (seekWhenPrepared != 0) seekTo(seekWhenPrepared);
        if (videoWidth != 0 && videoHeight != 0) getHolder().setFixedSize(videoWidth, videoHeight);
        // With a video size still to reach the surface, surfaceChanged starts playback instead.
        boolean sized = videoWidth == 0 || (surfaceWidth == videoWidth && surfaceHeight == videoHeight);
        // A 1280x720 video on a surface still 1080x607 is not started here, while a stream
        // reporting width 0 starts at once.
        if (targetState == 3 && sized) start();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // A 0x0 report leaves the surface and the layout as they are.
        if (width != 0 && height != 0) {
            getHolder().setFixedSize(width, height);
            // Lets onMeasure refit the view to the new aspect.
            requestLayout();
        }
    }

    /**
     * Opens the path once both it and a surface are there; a path that cannot be opened goes the
     * error listener's way.
     */
    public static void openVideo(UniversalVideoView view) {
        // A missing path or holder is not an error; the call waits for a later one with both.
        if (view.path == null || view.surfaceHolder == null) return;
        // Frees any previous player but keeps targetState, so a pending start survives reopening.
        release(view, false);
        try {
            view.mediaPlayer = new MediaPlayer();
            view.mediaPlayer.setOnPreparedListener(view);
            view.mediaPlayer.setOnVideoSizeChangedListener(view);
            view.mediaPlayer.setOnCompletionListener(new VideoCompletionListener(view));
            view.mediaPlayer.setOnErrorListener(new VideoErrorListener(view));
            view.mediaPlayer.setOnInfoListener(new VideoInfoListener(view));
            view.mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(view));
            view.currentBufferPercentage = 0;
            view.mediaPlayer.setDataSource(view.path);
            view.mediaPlayer.setDisplay(view.surfaceHolder);
            view.mediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; onPrepared fires later on success.
            view.mediaPlayer.prepareAsync();
            // Reached only if nothing above threw, so a failed open never shows the loading state.
            view.currentState = 1;
            if (view.mediaController != null) view.mediaController.showLoading();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.w(view.logTag, "Unable to open " + view.path, e);
            // Reports the failure through a fresh VideoErrorListener with MEDIA_ERROR_UNKNOWN and
            // extra 0, as if the player had raised it.
            new VideoErrorListener(view).onError(view.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public static void release(UniversalVideoView view, boolean clearTargetState) {
        if (view.mediaPlayer != null) {
            view.mediaPlayer.reset();
            view.mediaPlayer.release();
            // Nulled so isInPlaybackState and getBufferPercentage see no player afterwards.
            view.mediaPlayer = null;
            view.currentState = 0;
            // Only a caller passing true clears the target; openVideo passes false to keep it.
            if (clearTargetState) view.targetState = 0;
        }
    }

    public static void enableOrientationDetect(final UniversalVideoView view) {
        // Does nothing unless auto-rotation is on, and a second call while a listener exists adds
        // none.
        if (!view.autoRotation || view.orientationListener != null) return;
        view.orientationListener = new OrientationEventListener(view.getContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                // The sensor gives this when the device lies flat.
                if (degrees == ORIENTATION_UNKNOWN) return;
                // Within 30 degrees of upright counts as portrait, which also ends the wait after
                // leaving fullscreen.
                if (degrees < 30 || degrees > 330) {
                    if (view.fullscreen) view.setFullscreen(false);
                    view.waitForPortrait = false;
                } else if (((degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300)) && !view.fullscreen && !view.waitForPortrait) {
                    view.setFullscreen(true);
                }
            }
        };
        view.orientationListener.enable();
    }

    public static void disableOrientationDetect(UniversalVideoView view) {
        if (view.orientationListener != null) {
            view.orientationListener.disable();
            // Nulled so a later enableOrientationDetect can create a new listener.
            view.orientationListener = null;
        }
    }

    public static String getLogTag(UniversalVideoView view) {
        return view.logTag;
    }

    public static MediaPlayer getMediaPlayer(UniversalVideoView view) {
        return view.mediaPlayer;
    }

    public static UniversalMediaController getMediaController(UniversalVideoView view) {
        return view.mediaController;
    }

    public static VideoViewCallback getVideoViewCallback(UniversalVideoView view) {
        return view.videoViewCallback;
    }

    public static MediaPlayer.OnCompletionListener getOnCompletionListener(UniversalVideoView view) {
        return view.onCompletionListener;
    }

    public static MediaPlayer.OnErrorListener getOnErrorListener(UniversalVideoView view) {
        return view.onErrorListener;
    }

    public static MediaPlayer.OnInfoListener getOnInfoListener(UniversalVideoView view) {
        return view.onInfoListener;
    }

    public static int getPlaybackPosition(UniversalVideoView view) {
        // Returns 0 instead of asking a player that is idle, preparing or failed.
        return view.isInPlaybackState() ? view.mediaPlayer.getCurrentPosition() : 0;
    }

    public static void setCurrentState(UniversalVideoView view, int state) {
        // Nothing here checks the value against the codes -1 to 5.
        view.currentState = state;
    }

    public static void setTargetState(UniversalVideoView view, int state) {
        view.targetState = state;
    }

    public static int getTargetState(UniversalVideoView view) {
        return view.targetState;
    }

    public static void setCurrentBufferPercentage(UniversalVideoView view, int percent) {
        view.currentBufferPercentage = percent;
    }

    public static int getSeekWhenPrepared(UniversalVideoView view) {
        return view.seekWhenPrepared;
    }

    public static void setSurfaceHolder(UniversalVideoView view, SurfaceHolder holder) {
        // Only stores the holder; setting one does not open the video, which happens only when
        // openVideo is called.
        view.surfaceHolder = holder;
    }

    public static void setSurfaceWidth(UniversalVideoView view, int width) {
        // Read by the size check in onPrepared, together with the surface height.
        view.surfaceWidth = width;
    }

    public static void setSurfaceHeight(UniversalVideoView view, int height) {
        view.surfaceHeight = height;
    }

    public static int getVideoWidth(UniversalVideoView view) {
        return view.videoWidth;
    }

    public static int getVideoHeight(UniversalVideoView view) {
        return view.videoHeight;
    }
}
