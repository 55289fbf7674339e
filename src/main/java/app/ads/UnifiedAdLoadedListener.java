/*
 * Stores each loaded unified native ad on the owner, replacing any earlier one, and sets
 * adMobNativeLoaded in the owner's config.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class UnifiedAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdManager owner;
    
    public UnifiedAdLoadedListener(AdManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) { 
    	owner.unifiedNativeAd = unifiedNativeAd;
    	owner.config.adMobNativeLoaded = true;
    }
}
