/*
 * Binds a screen whose root LinearLayout holds a toolbar, a banner FrameLayout, a recycler view, a
 * no-data text and an adbar FrameLayout. mapBindings fills a six-slot array from viewIds. The
 * private constructor casts slots 1 to 5 to the parent's fields and keeps slot 0 as rootLayout. It
 * then tags the root with this binding and calls invalidateAll, whose rebind executeBindings
 * completes by clearing the dirty flags.
 */
package app.layout.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.video.status.all.in.one.R;

public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.adbar_banner, 2);
        viewIds.put(R.id.recyclerview, 3);
        viewIds.put(R.id.no_data, 4);
        viewIds.put(R.id.adbar, 5);
    }


    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: adbar (5) to adFrame, adbar_banner (2) to adBarFrame,
        // no_data (4) to noDataText, recyclerview (3) to recyclerView and toolbar (1) to toolbar.
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[5]
              , (FrameLayout) bindings[2]
              , (TextView) bindings[4]
              , (RecyclerView) bindings[3]
              , (Toolbar) bindings[1]
        );
        // Begins with all bits dirty until invalidateAll narrows the mask to 1.
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus five ids, the highest being adbar at slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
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
