package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class NativeAdContainerListener implements NativeAdListener { 
	public final AdManager owner;
	public final Context context;
	public final FrameLayout layout;
	public final int position;
    
    public NativeAdContainerListener(AdManager owner, Context context, FrameLayout layout, int position) {
        this.owner = owner;
        this.context = context;
        this.layout = layout;
        this.position = position;
    }
	
	@Override
	public void onAdLoaded(Ad ad) {
		// Sets adsDisabled and starts the media download before the ad is placed into layout at
		// position.
		owner.config.adsDisabled = true;
		owner.facebookNativeAd.downloadMedia();
		owner.populateFacebookNative(context, layout, position);
	}
	
	@Override
	public void onAdClicked(Ad ad) {}
	
	@Override
	public void onError(Ad ad, AdError error) {}
	
	@Override
	public void onLoggingImpression(Ad ad) {}
	
	@Override
	public void onMediaDownloaded(Ad ad) {}
}
