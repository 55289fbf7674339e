package com.pelnerex.video.status.all.in.one;

import app.ads.AdManager;

/**
 * Back-press hook of the screens, run right before AdManager.showRandomInterstitial(this, true).
 */
public class AdHelper {

    /**
     * Leaving a screen may always show an interstitial: the pacing between interstitials (which
     * AdManager.canShowAd keeps) holds only for opening screens.
     */
    public static void onBackNavigation() {
        AdManager.getInstance().canShowAd = true;
    }
}
