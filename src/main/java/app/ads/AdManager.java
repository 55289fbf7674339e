package app.ads;

import ads.unity.mediation.vaefr.App;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelnerex.video.status.all.in.one.AdsInterstitial;
import com.pelnerex.video.status.all.in.one.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

/**
 * Loads and shows every ad of the app. Network ads (AdMob, Facebook) come first; where they have
 * none, the in-house ads of the remote config take their place: the slider and popup logos and the
 * full-screen AdsInterstitial. A tap on an in-house ad opens that app's store page.
 */
public class AdManager {
    // Least time between two interstitials, the delay of a Facebook interstitial reload and the
    // period of the AdMob native reload.
    public static final long SHOW_GAP_MS = 30000;
    public static final long RETRY_MS = 10000;
    public static final long RELOAD_MS = 60000;

    public static AdManager instance;

    public AdConfig config = AdConfig.getInstance();
    // ReadyCountdownTimer sets it again once SHOW_GAP_MS have passed after an interstitial.
    public boolean canShowAd = true;
    public NativeAd facebookNativeAd;
    public UnifiedNativeAd unifiedNativeAd;
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public Timer reloadTimer;
    public ReadyCountdownTimer readyTimer;
    public int sliderIndex;
    public int popupIndex;
    public Random random = new Random();

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAdMobNative(Context context) {
        new AdLoader.Builder(context, config.adMobNativeId)
                .forUnifiedNativeAd(new UnifiedAdLoadedListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reloads the AdMob native ad every RELOAD_MS, so the screens get a fresh one; started once.
     */
    public void startSlideshowTimer(Context context) {
        if (reloadTimer != null) return;
        reloadTimer = new Timer(true);
        reloadTimer.schedule(new ReloadTimerTask(this, context.getApplicationContext()), RELOAD_MS, RELOAD_MS);
    }

    public void loadFacebookNative(Context context) {
        facebookNativeAd = new NativeAd(context, config.facebookNativeId);
        facebookNativeAd.setAdListener(new NativeAdLoadedListener(this));
        facebookNativeAd.loadAd();
    }

    public void loadAdMobInterstitial(Context context) {
        adMobInterstitial = new InterstitialAd(context);
        adMobInterstitial.setAdUnitId(config.adMobInterstitialId);
        adMobInterstitial.setAdListener(new ClosedAdListener(this, context));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public void loadFacebookInterstitial(Context context) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, config.facebookInterstitialId);
        facebookInterstitial.setAdListener(new InterstitialListener(this));
        facebookInterstitial.loadAd();
    }

    /**
     * One network, picked at random, tries first; its listener falls back to the other network
     * and then to the slider.
     */
    public void loadRandomBanner(Context context, FrameLayout layout, boolean retryOnFail) {
        if (random.nextBoolean()) loadAdMobBanner(context, layout, retryOnFail);
        else loadFacebookBanner(context, layout, retryOnFail);
    }

    public void loadAdMobBanner(Context context, FrameLayout layout, boolean retryOnFail) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(config.adMobBannerId);
        adView.setAdListener(new RetryingAdListener(this, retryOnFail, context, layout));
        place(layout, adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadFacebookBanner(Context context, FrameLayout layout, boolean retryOnFail) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, config.facebookBannerId,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new RetryingNativeAdListener(this, retryOnFail, context, layout));
        place(layout, adView);
        adView.loadAd();
    }

    public void showNextSliderItem(Context context, FrameLayout layout) {
        sliderIndex = showApp(context, layout, config.sliderApps, sliderIndex);
    }

    public void showPopupImage(Context context, FrameLayout layout) {
        popupIndex = showApp(context, layout, config.popupApps, popupIndex);
    }

    /**
     * Shows the logo of apps[index] in layout, a tap opening its store page; returns the index to
     * show next. An empty list shows nothing.
     */
    private int showApp(Context context, FrameLayout layout, ArrayList<App> apps, int index) {
        if (apps.isEmpty()) return index;
        index = index % apps.size();
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The logo spans the frame's width at its own aspect, so the wrap_content frame shows it.
        image.setAdjustViewBounds(true);
        image.setOnClickListener(new AppClickListener(apps, index, context));
        Glide.with(context).load(apps.get(index).getLogo()).into(image);
        place(layout, image, FrameLayout.LayoutParams.WRAP_CONTENT);
        return index + 1;
    }

    /**
     * Shows a loaded network interstitial, else the in-house one, at most once per SHOW_GAP_MS;
     * with finish the calling screen is left whatever is shown.
     */
    public void showRandomInterstitial(Activity activity, boolean finish) {
        boolean adMob = adMobInterstitial != null && adMobInterstitial.isLoaded();
        boolean facebook = facebookInterstitial != null && facebookInterstitial.isAdLoaded();
        if (facebookInterstitial != null && !facebook) {
            new RetryCountdownTimer(this, RETRY_MS, 1000, activity.getApplicationContext()).start();
        }
        if (canShowAd && (adMob || facebook || !config.apps.isEmpty())) {
            if (adMob && (!facebook || random.nextBoolean())) adMobInterstitial.show();
            else if (facebook) facebookInterstitial.show();
            else activity.startActivity(new Intent(activity, AdsInterstitial.class));
            canShowAd = false;
            // Only the latest show's timer may set canShowAd again.
            if (readyTimer != null) readyTimer.cancel();
            readyTimer = new ReadyCountdownTimer(this, SHOW_GAP_MS, 1000);
            readyTimer.start();
        }
        if (finish) activity.finish();
    }

    public void populateUnifiedNativeAd(Context context, FrameLayout layout, int layoutId) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(layoutId, null);
        TextView title = adView.findViewById(R.id.ad_title);
        TextView body = adView.findViewById(R.id.ad_body);
        Button button = adView.findViewById(R.id.ad_button);
        title.setText(unifiedNativeAd.getHeadline());
        body.setText(unifiedNativeAd.getBody());
        button.setText(unifiedNativeAd.getCallToAction());
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(button);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        unifiedNativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoEndCallback(this));
        adView.setNativeAd(unifiedNativeAd);
        place(layout, adView);
    }

    /**
     * Loads a Facebook native ad for this layout; NativeAdContainerListener places it once loaded.
     */
    public void showFacebookNative(Context context, FrameLayout layout, int layoutId) {
        facebookNativeAd = new NativeAd(context, config.facebookNativeId);
        facebookNativeAd.setAdListener(new NativeAdContainerListener(this, context, layout, layoutId));
        facebookNativeAd.loadAd();
    }

    public void populateFacebookNative(Context context, FrameLayout layout, int layoutId) {
        View adView = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) adView.findViewById(R.id.ad_title)).setText(facebookNativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(facebookNativeAd.getAdBodyText());
        ((Button) adView.findViewById(R.id.ad_button)).setText(facebookNativeAd.getAdCallToAction());
        facebookNativeAd.registerViewForInteraction(adView, adView.findViewById(R.id.ad_media));
        place(layout, adView);
    }

    /**
     * Shows the downloaded image of config.apps[selectedAppIndex] (its logo address until the
     * download is done); a tap opens its store page.
     */
    public void loadAppImage(ImageView image, Activity activity) {
        if (config.apps.isEmpty()) return;
        int index = config.selectedAppIndex;
        App app = config.apps.get(index);
        Glide.with(activity).load(app.localPath != null ? app.localPath : config.bannerUrl + app.getFileName()).into(image);
        image.setOnClickListener(new AppClickListener(config.apps, index, activity));
    }

    private void place(FrameLayout layout, View view) {
        place(layout, view, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private void place(FrameLayout layout, View view, int height) {
        layout.removeAllViews();
        layout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }
}
