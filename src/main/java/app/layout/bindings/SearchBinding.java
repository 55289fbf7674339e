/*
 * Holds the search layout's views as final fields set once by the constructor, which a concrete
 * subclass calls with the views already in hand.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the search screen: the search field with its clear and search icons, the
 * result list, the no-data text and two ad frames.
 */
public abstract class SearchBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final FrameLayout adBarFrame;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final TextView noDataText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final ImageView searchIcon;

    /**
     * Arguments are positional: frameLayout becomes adFrame and frameLayout2 becomes adBarFrame.
     * The first ImageView is the clear button and the second is the search icon, so swapping the
     * two image views would give each icon the other's role.
     */
    public SearchBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, EditText editText, ImageView imageView, TextView textView, RecyclerView recyclerView2, Toolbar toolbar2, ImageView imageView2) {
        super(obj, view, i);
        this.adFrame = frameLayout;
        this.adBarFrame = frameLayout2;
        this.searchInput = editText;
        this.clearButton = imageView;
        this.noDataText = textView;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
        this.searchIcon = imageView2;
    }
}
