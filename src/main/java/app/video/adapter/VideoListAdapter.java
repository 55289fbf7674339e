/*
 * Shows the main video list, mixing video cards and ad slots in one RecyclerView. An item's
 * VideoModel type serves as the view type. Type 1 builds a VideoViewHolder whose thumbnail Glide
 * loads from the name string, and type 2 an AdViewHolder that AdManager fills from whichever
 * native ad AdConfig reports as loaded. Taps on a card go through VideoItemClickListener to the
 * VideoListener with the bound position. Holders size their views from AdConfig's screen
 * dimensions once, when they are created.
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
import app.layout.bindings.ThumbnailBinding;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference, so any change to this list needs a notify call on the adapter before it
     * shows.
     */
    public ArrayList<VideoModel> videos;
    /**
     * Read at tap time through VideoViewHolder.outer, and must be non-null whenever a card is
     * tapped.
     */
    public VideoListener listener;

    public AdConfig settings = AdConfig.getInstance();
    public VideoListAdapter(Context context, ArrayList<VideoModel> videos,VideoListener videoListener) {
        this.context=context;
        this.videos=videos;
        listener=videoListener;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Type 1 is a video, type 2 an ad slot
        if (videos.get(position).getType() == 1) {
            VideoViewHolder mainHolder = (VideoViewHolder) holder;
            // Every ".mp4" is removed from path to form the title.
            mainHolder.binding.title.setText(videos.get(position).getPath().replace(".mp4", ""));
            // The play icon is hidden on each bind because holders are recycled;
            // VideoThumbnailListener shows it again once the bitmap is ready.
            mainHolder.binding.playIcon.setVisibility(View.GONE);
            // The name string goes straight to Glide, which accepts either a file path or a URL
            // string.
            DrawableTypeRequest<String> request = Glide.with(context)
                    .load(videos.get(position).getName());
            request.asBitmap()
                    .placeholder(R.drawable.thumbnail)
                    .listener(new VideoThumbnailListener(mainHolder))
                    .into(mainHolder.binding.mainImage);

            // A new listener per bind keeps the captured position in step with the item just
            // bound.
            mainHolder.binding.mainLinear.setOnClickListener(new VideoItemClickListener(mainHolder,position));
        }
        else if(videos.get(position).getType()==2){

            // Type-2 items always get an AdViewHolder from onCreateViewHolder, so the cast holds.
            // Their path must be non-null, since equals is called on it.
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
                        // When neither native ad is loaded, both branches fall back to
                        // showPopupImage in the same frame.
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
        // Only types 1 and 2 produce a holder; any other type leaves vh null, so each item's type
        // must be one of those two.
        if(viewType==1){
            ThumbnailBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.video_list_item, parent,false);
            vh= new VideoViewHolder(itemBinding);
        }
        else if(viewType==2){
            FrameLinearBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.ads_list_item, parent,false);
            vh= new AdViewHolder(itemBinding);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the model's type keeps onCreateViewHolder and onBindViewHolder on the same
        // holder class for each item.
        return videos.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface VideoListener{
        public void onItemClick(int position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        // Owning adapter, reached by the click listener
        public final VideoListAdapter outer = VideoListAdapter.this;

        public final ThumbnailBinding binding;

        public VideoViewHolder(ThumbnailBinding binding) {

            super(binding.getRoot());

            this.binding=binding;

            this.binding.mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The image frame is a square: half the screen width, less twice the screenHeight/1280
            // margin, which gives 540 - 3 = 537 px on 1080 x 1920.
            int width=((settings.screenWidth/2)-((settings.screenHeight*2)/1280));
            LinearLayout.LayoutParams mainLinear=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each margin is screenHeight/1280, which is 1 px on a 1920-high screen.
            mainLinear.setMargins((settings.screenHeight*1)/1280,(settings.screenHeight*1)/1280,
                    (settings.screenHeight*1)/1280,(settings.screenHeight*1)/1280);
            this.binding.mainLinear.setLayoutParams(mainLinear);

            LinearLayout.LayoutParams imageFrame= new LinearLayout.LayoutParams(width,width);
            this.binding.imageFrame.setLayoutParams(imageFrame);

            // One 150 px square (1080*100/720), centred in the frame, is shared by the play icon
            // and the progress bar.
            int iconWidth=(settings.screenWidth*100)/720;
            FrameLayout.LayoutParams fp=new FrameLayout.LayoutParams(iconWidth,iconWidth,Gravity.CENTER);
            this.binding.playIcon.setLayoutParams(fp);

            this.binding.progressBar.setLayoutParams(fp);

            // The title row is 150 px high on a 1920-high screen and spans the full width, since
            // no delete button sits beside it here.
            int titleHeight=100*settings.screenHeight/1280;
            LinearLayout.LayoutParams tp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,titleHeight);
            this.binding.title.setLayoutParams(tp);
            this.binding.title.setTypeface(settings.typeface);
            // Text size is in raw pixels: 1080*30/720 = 45 px.
            this.binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.screenWidth*30)/720);
            int textPadding=(settings.screenWidth*3)/720;

            this.binding.title.setPadding(textPadding,0,textPadding,0);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder{

        public final FrameLinearBinding binding;

        public AdViewHolder(FrameLinearBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // Height equals a video card's image square plus its title row, 537 + 150 = 687 px on
            // 1080 x 1920, so ad slots line up with video cards.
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
