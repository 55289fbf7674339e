/*
 * Binds a FrameLayout root that holds a logo image and a progress bar. mapBindings fills a
 * three-slot array from viewIds. The private constructor casts slots 1 and 2 to the parent's
 * fields and keeps slot 0 as rootFrame. It then tags the root with this binding and requests a
 * rebind, which executeBindings settles by clearing the dirty flags.
 */
package app.layout.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.video.status.all.in.one.R;

public class LogoProgressBindingImpl extends LogoProgressBinding {
    public long dirtyFlags;
    public final FrameLayout rootFrame;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.logo, 1);
        viewIds.put(R.id.progressBar, 2);
    }


    private LogoProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (ProgressBar) bindings[2]
        );
        // Starting at -1 sets all bits; invalidateAll below replaces the mask with 1.
        this.dirtyFlags = -1;

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Storing this binding under the dataBinding tag id lets DataBindingUtil.getBinding find
        // it again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public LogoProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) { dirtyFlags = 0; } 
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until executeBindings sets the mask back to 0.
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
