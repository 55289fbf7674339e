/*
 * Glide request listener for main-list thumbnails: once a bitmap is ready, it hides the holder's
 * progress bar and shows the play icon that onBindViewHolder hid. Both callbacks return false,
 * which leaves Glide to apply the result to the target as usual.
 */
package app.video.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class VideoThumbnailListener implements RequestListener<String, Bitmap> {

    private final VideoListAdapter.VideoViewHolder holder;

    public VideoThumbnailListener(VideoListAdapter.VideoViewHolder mainHolder) {
        holder=mainHolder;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target,
                     boolean isFirstResource) {
        // A failed load leaves the play icon hidden and the progress bar as it was.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.playIcon.setVisibility(View.VISIBLE);
        return false;
    }


}
