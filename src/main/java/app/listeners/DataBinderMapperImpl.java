/*
 * Maps data-binding layout ids to generated binding classes for ten layouts of the app, and maps
 * root view tags back to layout ids. The static block fills layoutIds before any lookup runs,
 * pairing each R.layout id with an index from 1 to 10. getDataBinder turns the requested layout id
 * into that index, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. getLayoutId works in the reverse direction over the same ten
 * tags. collectDependencies returns the library's base-adapter mapper as a dependency.
 */
package app.listeners;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.video.status.all.in.one.R;

import app.layout.bindings.AdBarBindingImpl;
import app.layout.bindings.DrawerToolbarBindingImpl;
import app.layout.bindings.LogoProgressBindingImpl;
import app.layout.bindings.ProfileItemBindingImpl;
import app.layout.bindings.ProgressRecyclerBindingImpl;
import app.layout.bindings.SearchBindingImpl;
import app.layout.bindings.ThumbnailBindingImpl;
import app.layout.bindings.ToolbarRecyclerBindingImpl;
import app.layout.bindings.VideoItemBindingImpl;
import app.layout.bindings.VideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the case numbers 1 to 10 used in getDataBinder; the
     * initial capacity of 10 fits the ten entries. SparseIntArray.get returns 0 for an absent key,
     * which is why 0 means the layout is not one of these.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    public DataBinderMapperImpl() {}

    /**
     * Builds the binding for a single root view. An unknown layout id gives null without looking
     * at the view. A known id needs a non-null tag that matches the expected string, otherwise the
     * method throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.play_activity maps to 5, so case 5 expects the tag
        // "layout/play_activity_0" and returns a VideoPlayerBindingImpl.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag fails here with a RuntimeException instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                Object viewDataBinding;
                switch (localizedLayoutId) {
                    case 1:
                        // Each case pairs one tag with one binding class, and a view tagged for
                        // another layout throws IllegalArgumentException naming the tag it
                        // received. Adding a layout takes a put in the static block, a case here
                        // and a case in getLayoutId, all using the same index and tag.
                        if ("layout/ads_list_item_0".equals(tag)) {
                            viewDataBinding = new AdBarBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for ads_list_item is invalid. Received: " + tag);
                        }
                    case 2:
                        if ("layout/fragment_drawer_0".equals(tag)) {
                            viewDataBinding = new ProfileItemBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
                        }
                    case 3:
                        if ("layout/fragment_video_0".equals(tag)) {
                            viewDataBinding = new ProgressRecyclerBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
                        }
                    case 4:
                        if ("layout/main_activity_0".equals(tag)) {
                            viewDataBinding = new DrawerToolbarBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                        }
                    case 5:
                        if ("layout/play_activity_0".equals(tag)) {
                            viewDataBinding = new VideoPlayerBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for play_activity is invalid. Received: " + tag);
                        }
                    case 6:
                        if ("layout/saved_list_item_0".equals(tag)) {
                            viewDataBinding = new VideoItemBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for saved_list_item is invalid. Received: " + tag);
                        }
                    case 7:
                        if ("layout/search_activity_0".equals(tag)) {
                            viewDataBinding = new SearchBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
                        }
                    case 8:
                        if ("layout/splash_activity_0".equals(tag)) {
                            viewDataBinding = new LogoProgressBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
                        }
                    case 9:
                        if ("layout/video_activity_0".equals(tag)) {
                            viewDataBinding = new ToolbarRecyclerBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
                        }
                    case 10:
                        if ("layout/video_list_item_0".equals(tag)) {
                            viewDataBinding = new ThumbnailBindingImpl(component, view);
                            return (ViewDataBinding)(viewDataBinding);
                        } else {
                            throw new IllegalArgumentException("The tag for video_list_item is invalid. Received: " + tag);
                        }
                    // Reached only for an index outside 1 to 10, and the static block stores no
                    // such value.
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Array form for layouts with several root views. For a non-empty array and a known layout it
     * checks only that the first view carries a tag and throws if it does not; every other case
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view != null && view.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = view[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Each call builds a new one-element list holding a new instance of the library's base-adapter
     * mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a root view tag such as "layout/play_activity_0" back into its layout id, 0 when the
     * tag is not one of the ten layouts.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/ads_list_item_0": return R.layout.ads_list_item;
            case "layout/fragment_drawer_0": return R.layout.fragment_drawer;
            case "layout/fragment_video_0": return R.layout.fragment_video;
            case "layout/main_activity_0": return R.layout.main_activity;
            case "layout/play_activity_0": return R.layout.play_activity;
            case "layout/saved_list_item_0": return R.layout.saved_list_item;
            case "layout/search_activity_0": return R.layout.search_activity;
            case "layout/splash_activity_0": return R.layout.splash_activity;
            case "layout/video_activity_0": return R.layout.video_activity;
            case "layout/video_list_item_0": return R.layout.video_list_item;
            default: return 0;
        }
    }

    /**
     * The layouts declare no variables, so only the "_all" id 0 has a name.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }

    static {
        // Runs once when the class loads, so layoutIds is filled before any getDataBinder call
        // reads it. The index given to each layout must equal the case number that builds its
        // binding.
        layoutIds.put(R.layout.ads_list_item, 1);
        layoutIds.put(R.layout.fragment_drawer, 2);
        layoutIds.put(R.layout.fragment_video, 3);
        layoutIds.put(R.layout.main_activity, 4);
        layoutIds.put(R.layout.play_activity, 5);
        layoutIds.put(R.layout.saved_list_item, 6);
        layoutIds.put(R.layout.search_activity, 7);
        layoutIds.put(R.layout.splash_activity, 8);
        layoutIds.put(R.layout.video_activity, 9);
        layoutIds.put(R.layout.video_list_item, 10);
    }
}
