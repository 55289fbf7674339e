/*
 * Forwards a tap on a saved-video card to the adapter's SavedListener, passing the position
 * captured at bind time. The listener is read through holder.outer when the tap happens.
 */
package app.video.adapter;

import android.view.View;

public class SavedItemClickListener implements View.OnClickListener {

    private final SavedVideoAdapter.SavedViewHolder holder;
    private final int position;

    public SavedItemClickListener(SavedVideoAdapter.SavedViewHolder mainHolder, int position) {
        this.holder=mainHolder;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        holder.outer.listener.onItemClick(position);
    }
}
