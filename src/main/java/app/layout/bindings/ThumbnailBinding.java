/*
 * Abstract base binding for a thumbnail item: an image frame with its main image, play icon and
 * progress bar, plus a title text and a LinearLayout. The constructor passes the component, root
 * and field count to ViewDataBinding and stores the six views in parameter order as final public
 * fields.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
    public final FrameLayout imageFrame;
    public final ImageView mainImage;
    public final LinearLayout mainLinear;
    public final ImageView playIcon;
    public final ProgressBar progressBar;
    public final TextView title;

    public ThumbnailBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, ProgressBar progressBar2, TextView textView) {
        super(obj, view, i);
        this.imageFrame = frameLayout;
        this.mainImage = imageView;
        this.mainLinear = linearLayout;
        this.playIcon = imageView2;
        this.progressBar = progressBar2;
        this.title = textView;
    }
}
