/*
 * Holds one saved-video row's views as final fields, assigned once in the constructor for a
 * concrete subclass to supply.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a saved video row: the thumbnail row of ThumbnailBinding plus the delete icon.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
    public final ImageView deleteButton;
    public final FrameLayout imageFrame;
    public final ImageView thumbnail;
    public final LinearLayout cardLayout;
    public final ImageView playIcon;
    public final ProgressBar progressBar;
    public final TextView title;

    /**
     * Arguments are positional and three are ImageViews: the first becomes the delete icon, the
     * second the thumbnail and the third the play icon, so their order decides which view gets
     * which role.
     */
    public VideoItemBinding(Object obj, View view, int i, ImageView imageView, FrameLayout frameLayout, ImageView imageView2, LinearLayout linearLayout, ImageView imageView3, ProgressBar progressBar2, TextView textView) {
        super(obj, view, i);
        this.deleteButton = imageView;
        this.imageFrame = frameLayout;
        this.thumbnail = imageView2;
        this.cardLayout = linearLayout;
        this.playIcon = imageView3;
        this.progressBar = progressBar2;
        this.title = textView;
    }
}
