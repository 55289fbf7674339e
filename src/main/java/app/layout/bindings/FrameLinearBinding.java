/*
 * Abstract base binding that passes the binding component, root view and observed-field count to
 * ViewDataBinding, and keeps one FrameLayout and one LinearLayout as final public fields.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLinearBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final LinearLayout linearContainer;

    public FrameLinearBinding(Object obj, View view, int i, FrameLayout frameLayout, LinearLayout linearLayout) {
        super(obj, view, i);
        this.frameContainer = frameLayout;
        this.linearContainer = linearLayout;
    }
}
