/*
 * Abstract base binding for a toolbar-and-list screen that keeps two ad FrameLayouts, a no-data
 * TextView, a RecyclerView and a Toolbar as final fields. The constructor forwards the component,
 * root and field count to ViewDataBinding and stores the views in parameter order.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final FrameLayout adBarFrame;
    public final TextView noDataText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, RecyclerView recyclerView2, Toolbar toolbar2) {
        super(obj, view, i);
        this.adFrame = frameLayout;
        this.adBarFrame = frameLayout2;
        this.noDataText = textView;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }
}
