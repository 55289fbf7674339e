/*
 * Text watcher for the search field. While the field has text it shows the clear button and runs
 * the activity's filterVideos on each change; when the field is empty it shows the search icon
 * instead. Only onTextChanged does any work.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelnerex.video.status.all.in.one.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the field itself instead of charSequence and trims it, so input of only spaces
        // counts as empty and does not call filterVideos.
        if (activity.binding.searchInput.getText().toString().trim().length() <= 0) {
            activity.binding.clearButton.setVisibility(View.GONE);
            activity.binding.searchIcon.setVisibility(View.VISIBLE);
        } else {
            activity.binding.searchIcon.setVisibility(View.GONE);
            activity.binding.clearButton.setVisibility(View.VISIBLE);
            activity.filterVideos();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
