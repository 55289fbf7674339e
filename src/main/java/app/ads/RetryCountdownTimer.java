/*
 * Delays a retry of the owner's interstitial load: when the countdown ends,
 * loadFacebookInterstitial runs with the stored context; ticks are ignored.
 */
package app.ads;

import android.content.Context;
import android.os.CountDownTimer;

public class RetryCountdownTimer extends CountDownTimer {
	public final AdManager owner;
	public final Context context;
    
    public RetryCountdownTimer(
    		AdManager owner,
    		long millisInFuture,
    		long countDownInterval,
    		Context context) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.context = context;
    }

    @Override public void onTick(long millisUntilFinished) {}

    @Override public void onFinish() {
        owner.loadFacebookInterstitial(context);
    }

}
