/*
 * Drives the home screen. onCreate binds the layout, sets up the toolbar, ads and navigation
 * drawer, then sizes nine language tiles from the screen height. It also fills each tile's count
 * from the matching AdConfig video list and registers the activity as the tiles' click listener. A
 * tile tap opens ActivityVideo with the language name in the "value" extra, while the drawer
 * reports selections back through onMenuSelected, which opens the saved list, a share chooser or
 * the store page. Back first closes an open drawer and otherwise shows a rate-or-exit dialog;
 * every handler reads binding, so onCreate has to run first.
 */
package com.pelnerex.video.status.all.in.one;

import ads.unity.mediation.vaef.DrawerFragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FinishActivityClickListener;
import app.listeners.NoOpClickListener;
import app.listeners.RateAppClickListener;
import app.layout.bindings.DrawerToolbarBinding;

import app.ads.AdConfig;
import app.ads.AdManager;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

/**
 * The activity serves as its own drawer listener, tile click listener and Unity Ads listener, so
 * each of those callbacks lands in a method below.
 */
public class ActivityMain extends AppCompatActivity implements DrawerFragment.DrawerListener, View.OnClickListener, IUnityAdsListener {
    /**
     * Shared configuration fetched in the constructor; it provides the typeface, the screen height
     * and the per-language video lists read in onCreate.
     */
    public AdConfig appConfig;
    /**
     * Assigned in onCreate by DataBindingUtil; the handlers below dereference it without a null
     * check.
     */
    public DrawerToolbarBinding binding;
    /**
     * Looked up from the inflated layout and wired to the drawer layout, the toolbar and this
     * listener in onCreate.
     */
    public DrawerFragment drawerFragment;

    public ActivityMain() {
        this.appConfig = AdConfig.getInstance();
    }

    /**
     * Drawer ids map as follows: 1 opens saved videos, 2 shares the app and 3 opens the store
     * listing; any other id only closes the drawer.
     */
    @Override
    public void onMenuSelected(int id) {
        // The drawer is closed before acting so it is not left open over the screen that starts
        // next.
        if (this.binding.drawerLayout != null) {
            this.binding.drawerLayout.closeDrawers();
        }
        if (id == 1) {
            startActivity(new Intent(getApplicationContext(), ActivitySaved.class));
            return;
        } else if (id == 2) {
            // The share text ends with the store listing address built from this app's package
            // name.
            String shareText = "Hey, I got latest Video Status app which having all language video status.Download now and share lovely status. Download app from here..\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            try {
                // A chooser lets the user pick the target app; when no app can handle the intent,
                // a toast reports it instead.
                startActivity(Intent.createChooser(sharingIntent, "Share by..."));
                return;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (id == 3) {
            try {
                // The market scheme opens an installed store app; when none can handle it, the
                // catch retries with the web address of the same listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                return;
            } catch (ActivityNotFoundException catchRating) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                return;
            }
        } else {
            return;
        }
    }

    /**
     * An open drawer consumes the back press; otherwise a dialog offers rate, decline or exit.
     * super.onBackPressed is never called, so back alone never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (this.binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.binding.drawerLayout.closeDrawers();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Rate this app");
        builder.setMessage("If you enjoy this app, please take a moment to rate this app. It won't take more than a minute. Thank you for your support!\n\n- Meera Joshi");
        builder.setPositiveButton("RATE", new RateAppClickListener(this));
        builder.setNegativeButton("NO, THANKS", new NoOpClickListener(this));
        builder.setNeutralButton("EXIT", new FinishActivityClickListener(this));
        AlertDialog alert = builder.create();
        // Typefaces are applied only after show, because AlertDialog creates its title, message
        // and button views at that point and the lookups below need them.
        alert.show();
        // The title view has no public id in android.R, so its id is resolved by name from the
        // platform's "android" package.
        int titleId = getResources().getIdentifier("alertTitle", "id", "android");
        ((TextView) alert.findViewById(titleId)).setTypeface(this.appConfig.typeface);
        ((TextView) alert.findViewById(android.R.id.message)).setTypeface(this.appConfig.typeface);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(this.appConfig.typeface);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(this.appConfig.typeface);
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTypeface(this.appConfig.typeface);
    }

    /**
     * Views are matched by identity against the nine tiles. Each match starts ActivityVideo with
     * the upper-case language name as "value", and an unmatched view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == this.binding.hindiLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "HINDI"));
        } else if (v == this.binding.englishLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "ENGLISH"));
        } else if (v == this.binding.gujaratiLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "GUJARATI"));
        } else if (v == this.binding.punjabiLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "PUNJABI"));
        } else if (v == this.binding.marathiLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "MARATHI"));
        } else if (v == this.binding.tamilLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "TAMIL"));
        } else if (v == this.binding.teluguLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "TELUGU"));
        } else if (v == this.binding.kannadaLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "KANNADA"));
        } else if (v == this.binding.malayalamLayout) {
            startActivity(new Intent(this, ActivityVideo.class).putExtra("value", "MALAYALAM"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil both inflates the layout and fills binding, which every later step in
        // this method uses.
        this.binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("Video Status");
        this.appConfig.applyToolbarTypeface(this.binding.toolbar);
        try {
            // Initialization failures are printed and ignored, so the screen still builds when the
            // ad SDK cannot start.
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdManager.getInstance().showRandomInterstitial(this, false);
        AdManager.getInstance().loadRandomBanner(this, this.binding.bannerLayout, true);
        AdManager.getInstance().showNextSliderItem(this, this.binding.sliderLayout);
        // The drawer fragment comes from the inflated layout, so this lookup must follow
        // setContentView above.
        this.drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
        this.drawerFragment.setup(R.id.fragment_drawer, this.binding.drawerLayout, this.binding.toolbar, this);
        // Tile height is 280/1280 of the screen height and the top margin is 10/1280, so at 1920
        // px the tiles are 420 px tall and 15 px apart. One params object is shared by all nine
        // tiles.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (this.appConfig.screenHeight * 280) / 1280);
        params.topMargin = (this.appConfig.screenHeight * 10) / 1280;
        this.binding.hindiLayout.setLayoutParams(params);
        this.binding.englishLayout.setLayoutParams(params);
        this.binding.gujaratiLayout.setLayoutParams(params);
        this.binding.punjabiLayout.setLayoutParams(params);
        this.binding.marathiLayout.setLayoutParams(params);
        this.binding.tamilLayout.setLayoutParams(params);
        this.binding.teluguLayout.setLayoutParams(params);
        this.binding.kannadaLayout.setLayoutParams(params);
        this.binding.malayalamLayout.setLayoutParams(params);
        // Counts are the current sizes of the AdConfig lists, and "" + size turns each into text,
        // so an empty list shows 0.
        this.binding.hindiVideosCount.setText("" + this.appConfig.hindiVideos.size());
        this.binding.englishVideosCount.setText("" + this.appConfig.englishVideos.size());
        this.binding.gujaratiVideosCount.setText("" + this.appConfig.gujaratiVideos.size());
        this.binding.punjabiVideosCount.setText("" + this.appConfig.punjabiVideos.size());
        this.binding.marathiVideosCount.setText("" + this.appConfig.marathiVideos.size());
        this.binding.tamilVideosCount.setText("" + this.appConfig.tamilVideos.size());
        this.binding.teluguVideosCount.setText("" + this.appConfig.teluguVideos.size());
        this.binding.kannadaVideosCount.setText("" + this.appConfig.kannadaVideos.size());
        this.binding.malayalamVideosCount.setText("" + this.appConfig.malayalamVideos.size());
        // Registering this activity routes every tile tap to onClick above.
        this.binding.hindiLayout.setOnClickListener(this);
        this.binding.englishLayout.setOnClickListener(this);
        this.binding.gujaratiLayout.setOnClickListener(this);
        this.binding.punjabiLayout.setOnClickListener(this);
        this.binding.marathiLayout.setOnClickListener(this);
        this.binding.tamilLayout.setOnClickListener(this);
        this.binding.teluguLayout.setOnClickListener(this);
        this.binding.kannadaLayout.setOnClickListener(this);
        this.binding.malayalamLayout.setOnClickListener(this);
    }

    /**
     * All four Unity Ads callbacks are empty, so ad readiness, start, finish and errors have no
     * effect on this screen.
     */
    @Override
    public void onUnityAdsReady(String s) {
    }

    @Override
    public void onUnityAdsStart(String s) {
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // The icon is wrapped before tinting so DrawableCompat can apply the white tint across
        // platform versions.
        Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.search).getIcon());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.white));
        menu.findItem(R.id.search).setIcon(drawable);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens SearchActivity; every item, search included, is still passed to
        // super and its result returned.
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
