/*
 * Binds a video player screen rooted at a LinearLayout, with a toolbar, two ad FrameLayouts, a
 * video frame holding a UniversalVideoView and its UniversalMediaController, an image and a
 * progress bar. mapBindings fills a nine-slot array from viewIds. The private constructor casts
 * slots 1 to 8 into VideoPlayerBinding's arguments and keeps slot 0 as rootLayout. The root is
 * then tagged with this binding, and invalidateAll schedules a rebind that executeBindings
 * completes by clearing the dirty flags.
 */
package app.layout.bindings;

import ads.unity.mediation.exoplayer.UniversalMediaController;
import ads.unity.mediation.exoplayer.UniversalVideoView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.video.status.all.in.one.R;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        // adBar, with a capital B, is a different resource name from the adbar used in the other
        // bindings, so the layout must use this spelling for slot 2 to be filled.
        viewIds.put(R.id.adBar, 2);
        viewIds.put(R.id.video_frame, 3);
        viewIds.put(R.id.videoview, 4);
        viewIds.put(R.id.controller, 5);
        viewIds.put(R.id.main_image, 6);
        viewIds.put(R.id.progressbar, 7);
        viewIds.put(R.id.adbar_native, 8);
    }


    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is adBar (2), adbar_native (8), controller (5), main_image (6),
        // progressbar (7), toolbar (1), video_frame (3), videoview (4). The controller and video
        // view casts succeed only if the layout declares those exact classes.
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[2]
              , (FrameLayout) bindings[8]
              , (UniversalMediaController) bindings[5]
              , (ImageView) bindings[6]
              , (ProgressBar) bindings[7]
              , (Toolbar) bindings[1]
              , (FrameLayout) bindings[3]
              , (UniversalVideoView) bindings[4]
        );
        // Every bit starts dirty, and invalidateAll then reduces the mask to 1.
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 covers the root plus the eight ids, up to adbar_native at slot 8.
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
