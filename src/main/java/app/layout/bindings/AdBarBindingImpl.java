/*
 * Binds a layout whose root LinearLayout wraps a single FrameLayout with the adbar id, and passes
 * both views to FrameLinearBinding. The public constructor maps views into a two-slot array. The
 * private one casts them, tags the root with this binding and calls invalidateAll, which sets one
 * dirty bit and requests a rebind. executeBindings only clears that bit, because the layout
 * declares no variables or observed fields.
 */
package app.layout.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.video.status.all.in.one.R;

public class AdBarBindingImpl extends FrameLinearBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.adbar, 1);
    }


    private AdBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[1]
              , (LinearLayout) bindings[0]
        );
        // -1 marks every bit dirty until invalidateAll narrows it to 1.
        this.dirtyFlags = -1;

        this.linearContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public AdBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the mapped array: slot 0 holds the root and slot 1 holds adbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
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
