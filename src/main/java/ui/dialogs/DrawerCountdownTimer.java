/*
 * Countdown timer that fills the drawer fragment's ad container with one ad when it expires.
 * onTick does nothing. The settings flags are read at finish time, not when the timer is built.
 */
package ui.dialogs;

import ads.unity.mediation.vaef.DrawerFragment;

import app.ads.AdManager;

import com.pelnerex.video.status.all.in.one.R;

import java.util.Random;

public class DrawerCountdownTimer extends android.os.CountDownTimer {

    public final DrawerFragment fragment;

    public DrawerCountdownTimer(DrawerFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // A coin flip picks the order of the checks. The branches differ only when both ad flags
        // are set, and each shows the popup image when neither flag is set.
        if(new Random().nextBoolean()) {
            if (fragment.settings.adMobNativeLoaded) {
                AdManager.getInstance().populateUnifiedNativeAd(fragment.getActivity(), fragment.binding.adContainer, R.layout.abc_download_dialog);
            }else {
                if (!fragment.settings.facebookNativeLoaded)
                    AdManager.getInstance().showPopupImage(fragment.getActivity(), fragment.binding.adContainer);
                else
                    AdManager.getInstance().showFacebookNative(fragment.getActivity(), fragment.binding.adContainer, R.layout.design_download_dialog);
            }
        }else{
            if (!fragment.settings.facebookNativeLoaded) {
            if (fragment.settings.adMobNativeLoaded)
                AdManager.getInstance().populateUnifiedNativeAd(fragment.getActivity(), fragment.binding.adContainer, R.layout.abc_download_dialog);
            else AdManager.getInstance().showPopupImage(fragment.getActivity(), fragment.binding.adContainer);
            }else AdManager.getInstance().showFacebookNative(fragment.getActivity(), fragment.binding.adContainer, R.layout.design_download_dialog);
        }
    }
}
