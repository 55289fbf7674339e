/*
 * Routes a delete tap on a saved-video card to the adapter's SavedListener, reading the listener
 * through holder.outer at tap time.
 */
package app.video.adapter;

import android.view.View;

/**
 * Forwards a delete-button tap, with the position captured at bind time.
 */
public class SavedItemDeleteListener implements View.OnClickListener {
    private final SavedVideoAdapter.SavedViewHolder holder;
    private final int position;

    public SavedItemDeleteListener(SavedVideoAdapter.SavedViewHolder mainHolder, int position) {
        holder=mainHolder;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        SavedVideoAdapter.SavedListener listener = holder.outer.listener;
        // A null listener turns the tap into a no-op instead of throwing.
        if (listener != null) {
            listener.onDeleteClick(position);
        }
    }
}
