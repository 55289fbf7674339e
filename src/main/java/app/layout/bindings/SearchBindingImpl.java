/*
 * Binds a search screen rooted at a LinearLayout that holds a toolbar, a search EditText, clear
 * and search icons, two ad FrameLayouts, a recycler view and a no-data text. mapBindings fills a
 * nine-slot array from viewIds. The private constructor casts slots 1 to 8 into SearchBinding's
 * arguments and keeps slot 0 as rootLayout. It then tags the root with this binding and calls
 * invalidateAll, which schedules one rebind that executeBindings completes by zeroing the dirty
 * flags.
 */
package app.layout.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.video.status.all.in.one.R;

public class SearchBindingImpl extends SearchBinding {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.edtSearch, 2);
        viewIds.put(R.id.imgClear, 3);
        viewIds.put(R.id.adbar_banner, 4);
        viewIds.put(R.id.recyclerview, 5);
        viewIds.put(R.id.no_data, 6);
        viewIds.put(R.id.adbar, 7);
        viewIds.put(R.id.imgSearch, 8);
    }


    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in a different order from their slots: adbar (7),
        // adbar_banner (4), edtSearch (2), imgClear (3), no_data (6), recyclerview (5), toolbar
        // (1), then imgSearch (8) last.
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[7]
              , (FrameLayout) bindings[4]
              , (EditText) bindings[2]
              , (ImageView) bindings[3]
              , (TextView) bindings[6]
              , (RecyclerView) bindings[5]
              , (Toolbar) bindings[1]
              , (ImageView) bindings[8]
        );
        // Starts fully dirty, then invalidateAll sets the mask to 1.
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 covers the root plus the eight ids, up to imgSearch at slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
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
