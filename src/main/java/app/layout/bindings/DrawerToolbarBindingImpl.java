/*
 * Binds a drawer layout whose root DrawerLayout holds a toolbar, two ad FrameLayouts and nine
 * FrameLayout rows, each paired with a TextView. The static viewIds table gives every id an array
 * slot, and mapBindings fills a 22-entry array from it. The private constructor casts each slot to
 * its view type in the order the parent constructor expects. It then tags the root with this
 * binding, and invalidateAll schedules one rebind, which executeBindings completes by clearing the
 * dirty flags.
 */
package app.layout.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnerex.video.status.all.in.one.R;

public class DrawerToolbarBindingImpl extends DrawerToolbarBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Rows follow a fixed pattern: each layN sits in slot 2N+1 and its text txtN in slot 2N+2,
        // so lay5 is slot 11 and txt5 is slot 12, with adbar last at 21.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.adbar_banner, 2);
        viewIds.put(R.id.lay1, 3);
        viewIds.put(R.id.txt1, 4);
        viewIds.put(R.id.lay2, 5);
        viewIds.put(R.id.txt2, 6);
        viewIds.put(R.id.lay3, 7);
        viewIds.put(R.id.txt3, 8);
        viewIds.put(R.id.lay4, 9);
        viewIds.put(R.id.txt4, 10);
        viewIds.put(R.id.lay5, 11);
        viewIds.put(R.id.txt5, 12);
        viewIds.put(R.id.lay6, 13);
        viewIds.put(R.id.txt6, 14);
        viewIds.put(R.id.lay7, 15);
        viewIds.put(R.id.txt7, 16);
        viewIds.put(R.id.lay8, 17);
        viewIds.put(R.id.txt8, 18);
        viewIds.put(R.id.lay9, 19);
        viewIds.put(R.id.txt9, 20);
        viewIds.put(R.id.adbar, 21);
    }


    private DrawerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: adbar (21) goes first, then adbar_banner (2),
        // the root DrawerLayout (0), the nine rows at odd slots 3 to 19, the toolbar (1), and the
        // nine texts at even slots 4 to 20. A wrong index here gives a ClassCastException or hands
        // the parent the wrong view.
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[21]
              , (FrameLayout) bindings[2]
              , (DrawerLayout) bindings[0]
              , (FrameLayout) bindings[3]
              , (FrameLayout) bindings[5]
              , (FrameLayout) bindings[7]
              , (FrameLayout) bindings[9]
              , (FrameLayout) bindings[11]
              , (FrameLayout) bindings[13]
              , (FrameLayout) bindings[15]
              , (FrameLayout) bindings[17]
              , (FrameLayout) bindings[19]
              , (Toolbar) bindings[1]
              , (TextView) bindings[4]
              , (TextView) bindings[6]
              , (TextView) bindings[8]
              , (TextView) bindings[10]
              , (TextView) bindings[12]
              , (TextView) bindings[14]
              , (TextView) bindings[16]
              , (TextView) bindings[18]
              , (TextView) bindings[20]
        );
        // Starting at -1 sets all 64 bits; invalidateAll below narrows the mask to the single bit
        // 1.
        this.dirtyFlags = -1;

        this.drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public DrawerToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is one more than the highest slot, 21, so every slot fits, including the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIds));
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
