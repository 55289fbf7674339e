/*
 * Full-screen in-house ad that shows one promoted app's image with a close button. Each creation
 * advances the shared selectedAppIndex before loadAppImage runs, so successive openings show
 * successive entries of config.apps.
 */
package com.pelnerex.video.status.all.in.one;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.AdConfig;
import app.ads.AdManager;

public class AdsInterstitial extends Activity implements View.OnClickListener {

    public AdConfig config = AdConfig.getInstance();
    public ImageView adImage;
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_interstitial);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Advance to the next app, wrapping around at the end of the list
        AdManager adManager = AdManager.getInstance();
        AdConfig adConfig = adManager.config;
        adConfig.selectedAppIndex++;
        // Wraps back to 0 past the end: with 3 apps, index 2 moves to 3 and is reset to 0. With an
        // empty list it is always 0.
        if (adConfig.selectedAppIndex >= adConfig.apps.size()) {
            adManager.config.selectedAppIndex = 0;
        }
        this.adImage = findViewById(R.id.img);
        this.closeButton = findViewById(R.id.close);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.closeButton.getLayoutParams();
        // The close button's side is 60/720 of the screen width, for example 90 pixels on a
        // 1080-wide screen.
        int val = (this.config.screenWidth * 60) / 720;
        params.width = val;
        params.height = val;
        AdManager.getInstance().loadAppImage(this.adImage, this);
        this.closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == this.closeButton) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
