/*
 * Receives interstitial events from the com.facebook.ads SDK and ignores all six of them; the
 * AdManager passed to the constructor is not kept.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener { 
    
    public InterstitialListener(AdManager owner) {}
	
	@Override
	public void onAdClicked(Ad ad) {}
	
	@Override
	public void onAdLoaded(Ad ad) {}
	
	@Override
	public void onError(Ad ad, AdError error) {}
	
	@Override
	public void onInterstitialDismissed(Ad ad) {}
	
	@Override
	public void onInterstitialDisplayed(Ad ad) {}
	
	@Override
	public void	onLoggingImpression(Ad ad) {}
}
