/*
 * Glide request listener for saved-video thumbnails: when a bitmap arrives, it hides the holder's
 * progress bar and shows its play icon. Both callbacks return false, so Glide still applies the
 * result to the target itself.
 */
package app.video.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class SavedThumbnailListener implements RequestListener<File, Bitmap> {

    private final SavedVideoAdapter.SavedViewHolder holder;

    public SavedThumbnailListener(SavedVideoAdapter.SavedViewHolder mainHolder) {
        holder=mainHolder;
    }

    @Override
    public boolean onException(Exception e, File model, Target<Bitmap> target,
                     boolean isFirstResource) {
        // On failure nothing changes, so the play icon keeps whatever visibility it already had.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {
        // Once the thumbnail has loaded, the progress bar goes and the play icon shows.
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.playIcon.setVisibility(View.VISIBLE);
        return false;
    }


}
