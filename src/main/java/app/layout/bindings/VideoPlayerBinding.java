/*
 * Holds the player layout's views as final fields set once by the constructor. PlayerVideoCallback
 * reads them to show the loading indicator and to hide the toolbar and both ad frames in
 * fullscreen.
 */
package app.layout.bindings;

import ads.unity.mediation.exoplayer.UniversalMediaController;
import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the player screen: the video view with its controller and loading views, the
 * toolbar and two ad frames.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    /**
     * Hidden together with nativeAdLayout and the toolbar when PlayerVideoCallback gets
     * fullscreen, and shown again when fullscreen ends.
     */
    public final FrameLayout bannerLayout;
    public final FrameLayout nativeAdLayout;
    public final UniversalMediaController mediaController;
    public final ImageView loadingOverlay;
    public final ProgressBar loadingIndicator;
    public final Toolbar toolbar;
    public final FrameLayout videoLayout;
    public final UniversalVideoView videoView;

    /**
     * Arguments are positional: frameLayout is the banner, frameLayout2 the native ad frame and
     * frameLayout3 the video frame.
     */
    public VideoPlayerBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, UniversalMediaController controller, ImageView imageView, ProgressBar progressBar, Toolbar toolbar2, FrameLayout frameLayout3, UniversalVideoView videoView2) {
        super(obj, view, i);
        this.bannerLayout = frameLayout;
        this.nativeAdLayout = frameLayout2;
        this.mediaController = controller;
        this.loadingOverlay = imageView;
        this.loadingIndicator = progressBar;
        this.toolbar = toolbar2;
        this.videoLayout = frameLayout3;
        this.videoView = videoView2;
    }
}
