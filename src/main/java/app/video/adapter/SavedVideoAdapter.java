/*
 * Shows the saved-video list, mixing video cards and ad slots in one RecyclerView. Each
 * VideoModel's type picks the view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on 1 for a video and 2 for an ad. Video cards load thumbnails from a
 * file through Glide and hand taps and delete taps to per-position listeners that call the
 * SavedListener. AdManager fills ad slots according to which native ads AdConfig reports as
 * loaded. Both holders size their views from AdConfig's screen dimensions when they are created.
 */
package app.video.adapter;

import ads.unity.mediation.vaefr.VideoModel;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.AdManager;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.pelnerex.video.status.all.in.one.R;
import app.layout.bindings.FrameLinearBinding;
import app.layout.bindings.VideoItemBinding;

import java.io.File;
import java.util.ArrayList;

public class SavedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The adapter keeps the caller's list reference, so any change to that list must be followed
     * by a notify call before RecyclerView shows it.
     */
    public ArrayList<VideoModel> videos;
    /**
     * Read by the click listeners through SavedViewHolder.outer at tap time.
     */
    public SavedListener listener;

    public AdConfig settings = AdConfig.getInstance();

    public SavedVideoAdapter(Context context, ArrayList<VideoModel> videos, SavedListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener=listener;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Type 1 is a saved video, type 2 an ad slot
        if (videos.get(position).getType() == 1) {
            SavedViewHolder mainHolder = (SavedViewHolder) holder;
            // replace removes every ".mp4" in the path, not only a trailing one: "a.mp4.mp4"
            // becomes "a".
            mainHolder.binding.title.setText(videos.get(position).getPath().replace(".mp4", ""));
            // Visibility is reset on each bind because holders are recycled; the thumbnail
            // listener shows the play icon again once the bitmap loads.
            mainHolder.binding.deleteButton.setVisibility(View.VISIBLE);
            mainHolder.binding.progressBar.setVisibility(View.GONE);
            // name is treated as a file path here, and Glide shows the placeholder until the
            // bitmap is ready.
            DrawableTypeRequest<File> request = Glide.with(context)
                    .load(new File(videos.get(position).getName()));
            request.asBitmap()
                    .placeholder(R.drawable.thumbnail)
                    .listener(new SavedThumbnailListener(mainHolder))
                    .into(mainHolder.binding.thumbnail);

            // New listeners are created on each bind so that the captured position matches the
            // item just bound.
            mainHolder.binding.cardLayout.setOnClickListener(new SavedItemClickListener(mainHolder,position));

            mainHolder.binding.deleteButton.setOnClickListener(new SavedItemDeleteListener(mainHolder, position));
        }else if(videos.get(position).getType()==2){

            // Type-2 items always get an AdViewHolder from onCreateViewHolder, so the cast holds.
            // Their path must be non-null, because equals is called on it.
            AdViewHolder main=(AdViewHolder) holder;
            // For a "paypal" slot, a loaded AdMob native takes priority over a Facebook one. Other
            // slots check facebookNativeLoaded first.
            if(videos.get(position).getPath().equals("paypal")){
                if(settings.adMobNativeLoaded){
                    AdManager.getInstance().populateUnifiedNativeAd(context,main.binding.frameContainer,
                            R.layout.abc_video_list);
                }else{
                    if(settings.facebookNativeLoaded){
                        AdManager.getInstance().showFacebookNative(context,main.binding.frameContainer,
                                R.layout.design_video_list);
                    }else{
                        // Both branches end here when neither native ad is loaded, showing a popup
                        // image in the same container.
                        AdManager.getInstance().showPopupImage(context,main.binding.frameContainer);
                    }
                }
            }else{
                if(settings.facebookNativeLoaded){
                    AdManager.getInstance().showFacebookNative(context,main.binding.frameContainer,
                            R.layout.design_video_list);
                }else{
                    if(settings.adMobNativeLoaded){
                        AdManager.getInstance().populateUnifiedNativeAd(context,main.binding.frameContainer,
                                R.layout.abc_video_list);
                    }else{
                        AdManager.getInstance().showPopupImage(context,main.binding.frameContainer);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh=null;
        // Only view types 1 and 2 are built; for any other type vh stays null, so every item's
        // type must be 1 or 2.
        if(viewType==1){
            VideoItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.saved_list_item, parent,false);
            vh= new SavedViewHolder(itemBinding);
        }else if(viewType==2){
            FrameLinearBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.ads_list_item, parent,false);
            vh= new AdViewHolder(itemBinding);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type doubles as the view type, tying each item to the holder class built for
        // it.
        return videos.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface SavedListener {

        /**
         * position is the adapter index captured when the card was bound.
         */
        public void onItemClick(int position);
        public void onDeleteClick(int position);
    }
    public class SavedViewHolder extends RecyclerView.ViewHolder {

        // Owning adapter, reached by the click listeners
        public final SavedVideoAdapter outer = SavedVideoAdapter.this;

        public final VideoItemBinding binding;

        public SavedViewHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);



            // The image frame is a square: half the screen width, less twice the screenHeight/1280
            // margin. On 1080 x 1920 that is 540 - 3 = 537 px.
            int videoWidth=((settings.screenWidth/2)-((settings.screenHeight*2)/1280));
            LinearLayout.LayoutParams videoLinear=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each side gets screenHeight/1280 px, which is 1 px on a 1920-high screen after
            // truncation.
            videoLinear.setMargins((settings.screenHeight*1)/1280,(settings.screenHeight*1)/1280,
                    (settings.screenHeight*1)/1280,(settings.screenHeight*1)/1280);
            this.binding.cardLayout.setLayoutParams(videoLinear);

            LinearLayout.LayoutParams imageFrame= new LinearLayout.LayoutParams(videoWidth,videoWidth);
            this.binding.imageFrame.setLayoutParams(imageFrame);
            // The progress bar and play icon share one centred square, 1080*100/720 = 150 px on a
            // 1080-wide screen, stacked in the image frame.
            int iconWidth=(settings.screenWidth*100)/720;
            FrameLayout.LayoutParams fl=new FrameLayout.LayoutParams(iconWidth,iconWidth,Gravity.CENTER);

            this.binding.progressBar.setLayoutParams(fl);
            this.binding.playIcon.setLayoutParams(fl);

            int titleHeight=100*settings.screenHeight/1280;

            // A weight of 1 lets the title take the width left over beside the delete button.
            LinearLayout.LayoutParams tp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,titleHeight
                    ,1.0f);

            // The delete button is 75 px square on a 1920-high screen, with 12 px side margins
            // (1080*8/720), and is centred vertically beside the title.
            int deleteLength=(settings.screenHeight*50)/1280;
            LinearLayout.LayoutParams lp2=new LinearLayout.LayoutParams(deleteLength,deleteLength);
            lp2.rightMargin=lp2.leftMargin=(settings.screenWidth*8)/720;
            lp2.gravity= Gravity.CENTER_VERTICAL;
            this.binding.deleteButton.setLayoutParams(lp2);
            this.binding.title.setLayoutParams(tp);
            this.binding.title.setTypeface(settings.typeface);
            this.binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.screenWidth*30)/720);

            // 1080*3/720 = 4.5 truncates to 4 px of side padding.
            int textPadding=(settings.screenWidth*3)/720;
            this.binding.title.setPadding(textPadding,0,textPadding,0);

        }

    }

    public class AdViewHolder extends RecyclerView.ViewHolder{

        public final FrameLinearBinding binding;

        public AdViewHolder(FrameLinearBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // The ad row's height is the video square plus the title height: 537 + 150 = 687 px on
            // 1080 x 1920. This gives an ad slot the same image-plus-title height as a video card.
            int height=((settings.screenWidth/2)-((settings.screenHeight*2)/1280))+((settings.screenHeight*100)/
                    1280);
            LinearLayout.LayoutParams linearParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    height);
            linearParams.setMargins((settings.screenHeight*1)/1280,(settings.screenHeight*1)/1280,
                    (settings.screenHeight*1)/1280,(settings.screenHeight*1)/1280);
            this.binding.linearContainer.setLayoutParams(linearParams);
        }
    }
}
