/*
 * Starts loading a new interstitial through the owning AdManager each time the current one is
 * closed.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ClosedAdListener extends AdListener { 
	public final AdManager owner;
	public final Context context;
    
    public ClosedAdListener(AdManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    
	@Override
	public void onAdClosed() {
		owner.loadAdMobInterstitial(context);
	}
}
