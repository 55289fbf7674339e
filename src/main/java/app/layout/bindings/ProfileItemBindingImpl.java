/*
 * Binds a profile row layout rooted at a LinearLayout. mapBindings fills a 17-slot array using
 * viewIds, and the private constructor casts those slots into the sixteen view arguments of
 * ProfileItemBinding, keeping slot 0 as rootLayout. After tagging the root with this binding,
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings clears it.
 * setVariable and onFieldChange return false for every input because the layout has no variables
 * or observables.
 */
package app.layout.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.video.status.all.in.one.R;

public class ProfileItemBindingImpl extends ProfileItemBinding {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // After profile and image, ids come in groups of four: a liti image, a linear row, its
        // icon and its text. The second group, for example, is liti1 (7), linear2 (8), icon2 (9)
        // and text2 (10), and liti4 (15) and adbar (16) close the table.
        viewIds.put(R.id.profile, 1);
        viewIds.put(R.id.image, 2);
        viewIds.put(R.id.liti0, 3);
        viewIds.put(R.id.linear1, 4);
        viewIds.put(R.id.icon1, 5);
        viewIds.put(R.id.text1, 6);
        viewIds.put(R.id.liti1, 7);
        viewIds.put(R.id.linear2, 8);
        viewIds.put(R.id.icon2, 9);
        // This id is read from the com.google.firebase R class rather than the app's own R, unlike
        // its neighbours.
        viewIds.put(com.google.firebase.R.id.text2, 10);
        viewIds.put(R.id.liti3, 11);
        viewIds.put(R.id.linear3, 12);
        viewIds.put(R.id.icon3, 13);
        viewIds.put(R.id.text3, 14);
        viewIds.put(R.id.liti4, 15);
        viewIds.put(R.id.adbar, 16);
    }


    /**
     * Each cast index must match the slot in viewIds. For example, slot 16 (adbar) becomes
     * adContainer and slot 1 (profile) is passed as the fourth LinearLayout.
     */
    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[16]
              , (ImageView) bindings[5]
              , (ImageView) bindings[9]
              , (ImageView) bindings[13]
              , (ImageView) bindings[2]
              , (LinearLayout) bindings[4]
              , (LinearLayout) bindings[8]
              , (LinearLayout) bindings[12]
              , (ImageView) bindings[3]
              , (ImageView) bindings[7]
              , (ImageView) bindings[11]
              , (ImageView) bindings[15]
              , (LinearLayout) bindings[1]
              , (TextView) bindings[6]
              , (TextView) bindings[10]
              , (TextView) bindings[14]
        );
        // -1 leaves every bit dirty until invalidateAll sets it to 1.
        this.dirtyFlags = -1;

        // The root at slot 0 is not among the parent's fields, so it is kept here as rootLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest slot, adbar at 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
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
