/*
 * Handles banner load failures from the com.google.android.gms.ads SDK. With retryOnFail set, the
 * same layout goes to loadFacebookBanner with false as its retry flag; otherwise the owner moves
 * on to the next slider item.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public class RetryingAdListener extends AdListener { 
	public final AdManager owner;
	public final boolean retryOnFail;
	public final Context context;
	public final FrameLayout layout;
    
    public RetryingAdListener(AdManager owner, boolean retryOnFail, Context context, FrameLayout layout) {
        this.owner = owner;
        this.retryOnFail = retryOnFail;
        this.context = context;
        this.layout = layout;
    }
    
    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (retryOnFail) {
        	owner.loadFacebookBanner(context, layout, false);
        } else {
        	owner.showNextSliderItem(context, layout);
        }
    }

}
