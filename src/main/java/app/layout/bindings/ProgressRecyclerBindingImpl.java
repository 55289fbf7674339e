/*
 * Binds a FrameLayout root that holds a recycler view and a progress bar. mapBindings fills a
 * three-slot array from viewIds. The private constructor hands the progress bar (slot 2) and the
 * recycler view (slot 1) to the parent in that order and keeps slot 0 as rootFrame. It then tags
 * the root with this binding and schedules a rebind, which executeBindings completes by clearing
 * the dirty flags.
 */
package app.layout.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.video.status.all.in.one.R;

public class ProgressRecyclerBindingImpl extends ProgressRecyclerBinding {
    public long dirtyFlags;
    public final FrameLayout rootFrame;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The recycler view takes slot 1 and the progress bar takes slot 2, the reverse of the
        // order in which the parent constructor receives them.
        viewIds.put(R.id.recyclerview, 1);
        viewIds.put(R.id.progressbar, 2);
    }


    private ProgressRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ProgressBar) bindings[2]
              , (RecyclerView) bindings[1]
        );
        // -1 sets every bit; invalidateAll below cuts the mask to 1.
        this.dirtyFlags = -1;

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public ProgressRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root plus the two ids, so indexes 0 to 2 are valid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) { dirtyFlags = 0; } 
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
