/*
 * Abstract base binding for a profile row that keeps one ad FrameLayout, an image, three
 * icon-and-text pairs and their three LinearLayouts as final fields. The constructor passes the
 * component, root and field count to ViewDataBinding, then stores the views by parameter position.
 * The first four ImageView parameters become icon1, icon2, icon3 and image. The first three
 * LinearLayouts become linear1 to linear3, and the three TextViews become text1 to text3.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileItemBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView image;
    public final LinearLayout linear1;
    public final LinearLayout linear2;
    public final LinearLayout linear3;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    public ProfileItemBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.adContainer = frameLayout;
        this.icon1 = imageView2;
        this.icon2 = imageView3;
        this.icon3 = imageView4;
        this.image = imageView5;
        this.linear1 = linearLayout;
        this.linear2 = linearLayout2;
        this.linear3 = linearLayout3;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
    }
}
