/*
 * Opens the owner's canShowAd gate when the countdown ends; ticks do nothing, and cancelling early
 * leaves the gate closed.
 */
package app.ads;

import android.os.CountDownTimer;

public class ReadyCountdownTimer extends CountDownTimer {
	public final AdManager owner;
    
    public ReadyCountdownTimer(
    		AdManager owner,
    		long millisInFuture,
    		long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        owner.canShowAd = true;
    }
}
