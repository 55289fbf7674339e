/*
 * Abstract base binding for a layout with a progress bar and a recycler view; its constructor
 * forwards the component, root view and field count to ViewDataBinding.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {

    public ProgressRecyclerBinding(Object obj, View view, int i, ProgressBar progressBar, RecyclerView recyclerView) {
        super(obj, view, i);
    }
}
