/*
 * Click handler for the search screen's clear button. It empties the input field and the shared
 * results list, then refreshes the adapter only when one exists, so it can run before any search
 * has been made.
 */
package app.listeners;

import android.view.View;

import com.pelnerex.video.status.all.in.one.SearchActivity;

public class SearchClearListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchClearListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.searchInput.setText("");
        activity.results.clear();
        if (activity.adapter != null) {
            // tell the adapter's observers that the data changed
            activity.adapter.notifyDataSetChanged();
        }
    }
}
