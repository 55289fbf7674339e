/*
 * Handles native ad events for one target container. A successful load marks the native ad as
 * loaded in the owner's config, starts its media download and has the owner fill the given layout
 * using layoutId. The owner's facebookNativeAd must be set before this fires. Clicks, errors,
 * impressions and media-downloaded events are ignored.
 */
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
	public final int layoutId;
    
    public NativeAdContainerListener(AdManager owner, Context context, FrameLayout layout, int layoutId) {
        this.owner = owner;
        this.context = context;
        this.layout = layout;
        this.layoutId = layoutId;
    }
	
	@Override
	public void onAdLoaded(Ad ad) {
		// Sets facebookNativeLoaded and starts the media download before the ad is placed into layout
		// from layoutId.
		owner.config.facebookNativeLoaded = true;
		owner.facebookNativeAd.downloadMedia();
		owner.populateFacebookNative(context, layout, layoutId);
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
