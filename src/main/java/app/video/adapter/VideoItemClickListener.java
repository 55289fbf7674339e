/*
 * Forwards a tap on a video card to the adapter's VideoListener, passing the position captured at
 * bind time and reading the listener through holder.outer when tapped. The listener must be
 * non-null, as it is called without a check.
 */
package app.video.adapter;

import android.view.View;

public class VideoItemClickListener implements View.OnClickListener {

    private final VideoListAdapter.VideoViewHolder holder;
    private final int position;

    public VideoItemClickListener(VideoListAdapter.VideoViewHolder mainHolder, int position) {
        holder=mainHolder;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        holder.outer.listener.onItemClick(position);

    }


}
