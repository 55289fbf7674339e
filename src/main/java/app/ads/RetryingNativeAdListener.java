/*
 * Handles failures for the com.facebook.ads banner in the same way as the other banner listener.
 * On error it either asks the owner to load the other banner into the same layout with false as
 * the retry flag, or moves to the next slider item when retryOnFail is false. Clicks, loads and
 * impressions are ignored.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class RetryingNativeAdListener implements AdListener {
	public final AdManager owner;
	public final boolean retryOnFail;
	public final Context context;
	public final FrameLayout layout;
    
    public RetryingNativeAdListener(AdManager owner, boolean retryOnFail, Context context, FrameLayout layout) {
        this.owner = owner;
        this.retryOnFail = retryOnFail;
        this.context = context;
        this.layout = layout;
    }
    
	@Override
	public void onAdClicked(Ad ad) {}
	
	@Override
	public void onAdLoaded(Ad ad) {}
	
	@Override
	public void onError(Ad ad, AdError error) {
        if (retryOnFail) {
        	owner.loadAdMobBanner(context, layout, false);
        } else {
        	owner.showNextSliderItem(context, layout);
        }
	}
	
	@Override
	public void	onLoggingImpression(Ad ad) {}
}
