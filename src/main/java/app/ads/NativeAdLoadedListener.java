/*
 * Records a native ad load and starts its media download without placing the ad in any view; the
 * owner's facebookNativeAd must already be set, and errors leave the loaded flag unchanged.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class NativeAdLoadedListener implements NativeAdListener { 
	public final AdManager owner;
    
    public NativeAdLoadedListener(AdManager owner) {
        this.owner = owner;
    }
	
	@Override
	public void onAdLoaded(Ad ad) {
		// A successful native load sets facebookNativeLoaded, then starts fetching the ad's media.
		owner.config.facebookNativeLoaded = true;
		owner.facebookNativeAd.downloadMedia();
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
