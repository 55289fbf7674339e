/*
 * Binds a thumbnail item whose root LinearLayout contains main_linear, an image frame with an
 * image, a play icon and a progress bar, and a title. mapBindings fills a seven-slot array from
 * viewIds. The private constructor casts slots 1 to 6 to the parent's fields and keeps slot 0 as
 * rootLayout. The root is then tagged with this binding, and invalidateAll requests a rebind that
 * executeBindings completes by zeroing the dirty flags.
 */
package app.layout.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.video.status.all.in.one.R;

public class ThumbnailBindingImpl extends ThumbnailBinding {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.main_linear, 1);
        viewIds.put(R.id.image_frame, 2);
        viewIds.put(R.id.main_image, 3);
        viewIds.put(R.id.play_icon, 4);
        viewIds.put(R.id.progressbar, 5);
        // The title id comes from the com.google.firebase R class, while the other ids come from
        // the app's R.
        viewIds.put(com.google.firebase.R.id.title, 6);
    }


    private ThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is imageFrame (2), mainImage (3), mainLinear (1), playIcon (4),
        // progressBar (5), title (6), so mainLinear is the one slot out of sequence.
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[2]
              , (ImageView) bindings[3]
              , (LinearLayout) bindings[1]
              , (ImageView) bindings[4]
              , (ProgressBar) bindings[5]
              , (TextView) bindings[6]
        );
        // -1 marks all bits dirty before invalidateAll sets the mask to 1.
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public ThumbnailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the highest slot, title at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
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
