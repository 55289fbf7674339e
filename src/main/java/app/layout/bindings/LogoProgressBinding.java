/*
 * Abstract base binding that exposes a logo ImageView and a ProgressBar as final fields, set once
 * in the constructor after ViewDataBinding receives the component, root and field count.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LogoProgressBinding extends ViewDataBinding {
    public final ImageView logo;
    public final ProgressBar progressBar;

    public LogoProgressBinding(Object obj, View view, int i, ImageView imageView, ProgressBar progressBar2) {
        super(obj, view, i);
        this.logo = imageView;
        this.progressBar = progressBar2;
    }
}
