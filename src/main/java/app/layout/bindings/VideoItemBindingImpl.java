/*
 * Binds a video list item under a root LinearLayout, with the same views as the thumbnail layout
 * plus a delete icon. mapBindings fills an eight-slot array from viewIds. The private constructor
 * casts slots 1 to 7 in the order VideoItemBinding expects and keeps slot 0 as rootLayout. After
 * the root is tagged with this binding, invalidateAll sets one dirty bit and requests a rebind,
 * and executeBindings completes it by clearing that bit.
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

public class VideoItemBindingImpl extends VideoItemBinding {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.main_linear, 1);
        viewIds.put(R.id.image_frame, 2);
        viewIds.put(R.id.main_image, 3);
        viewIds.put(R.id.play_icon, 4);
        viewIds.put(R.id.progressbar, 5);
        viewIds.put(com.google.firebase.R.id.title, 6);
        // delete_icon takes the last slot, 7, yet it is passed first to the parent constructor.
        viewIds.put(R.id.delete_icon, 7);
    }


    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the delete icon (7), the order is image_frame (2), main_image (3), main_linear
        // (1), play_icon (4), progressbar (5) and title (6).
        super(bindingComponent, root, 0
              , (ImageView) bindings[7]
              , (FrameLayout) bindings[2]
              , (ImageView) bindings[3]
              , (LinearLayout) bindings[1]
              , (ImageView) bindings[4]
              , (ProgressBar) bindings[5]
              , (TextView) bindings[6]
        );
        // -1 means all bits are dirty until invalidateAll sets the value to 1.
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 fits the root at slot 0 plus the seven ids, up to delete_icon at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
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
