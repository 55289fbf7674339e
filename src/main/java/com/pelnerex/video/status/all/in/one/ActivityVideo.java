/*
 * Shows one language's videos in a two-column grid. onCreate copies one of config's language
 * lists, chosen by the "value" extra, then shuffles the copy and inserts promo tiles before
 * handing it to VideoListAdapter. The adapter reports taps through onItemClick with a position in
 * that same list, which is then sent on to ActivityPlay. Ads are requested when the screen is
 * created and again on Back.
 */
package com.pelnerex.video.status.all.in.one;

import ads.unity.mediation.vaefr.VideoModel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.layout.bindings.ToolbarRecyclerBinding;
import app.video.adapter.VideoListAdapter;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Collections;

public class ActivityVideo extends AppCompatActivity implements VideoListAdapter.VideoListener {

    public VideoListAdapter adapter;
    public AdConfig config = AdConfig.getInstance();
    public ToolbarRecyclerBinding binding;
    public ArrayList<VideoModel> videos = new ArrayList<>();
    /**
     * Which promo kind comes next; it starts with the first kind and flips after each insertion.
     */
    public boolean alternate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.video_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        config.applyToolbarTypeface(binding.toolbar);

        AdManager.getInstance().showRandomInterstitial(this, false);
        AdManager.getInstance().loadRandomBanner(this, binding.adFrame, true);
        AdManager.getInstance().showNextSliderItem(this, binding.adBarFrame);

        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(recyclerViewLayoutManager);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // The margin is 2/1280 of the screen height, for example 1920*2/1280 = 3 pixels on a
        // 1920-tall screen.
        int val = (config.screenHeight * 2) / 1280;
        params1.topMargin = val;
        params1.bottomMargin = val;
        binding.recyclerView.setLayoutParams(params1);

        videos.clear();
        videos = new ArrayList<>();
        // A value matching none of the nine branches leaves videos empty and the title unchanged.
        if (getIntent().getExtras().getString("value").equals("HINDI")) {
            // clone gives a separate list, so the shuffle and the inserts below do not reorder or
            // grow the shared config list, while the VideoModel objects themselves stay shared.
            videos = (ArrayList<VideoModel>) config.hindiVideos.clone();
            getSupportActionBar().setTitle("Hindi Video Status");
        } else if (getIntent().getExtras().getString("value").equals("ENGLISH")) {
            videos = (ArrayList<VideoModel>) config.englishVideos.clone();
            getSupportActionBar().setTitle("English Video Status");
        } else if (getIntent().getExtras().getString("value").equals("PUNJABI")) {
            videos = (ArrayList<VideoModel>) config.punjabiVideos.clone();
            getSupportActionBar().setTitle("Punjabi Video Status");
        } else if (getIntent().getExtras().getString("value").equals("GUJARATI")) {
            videos = (ArrayList<VideoModel>) config.gujaratiVideos.clone();
            getSupportActionBar().setTitle("Gujarati Video Status");
        } else if (getIntent().getExtras().getString("value").equals("MARATHI")) {
            videos = (ArrayList<VideoModel>) config.marathiVideos.clone();
            getSupportActionBar().setTitle("Marathi Video Status");
        } else if (getIntent().getExtras().getString("value").equals("TAMIL")) {
            videos = (ArrayList<VideoModel>) config.tamilVideos.clone();
            getSupportActionBar().setTitle("Tamil Video Status");
        } else if (getIntent().getExtras().getString("value").equals("TELUGU")) {
            videos = (ArrayList<VideoModel>) config.teluguVideos.clone();
            getSupportActionBar().setTitle("Telugu Video Status");
        } else if (getIntent().getExtras().getString("value").equals("KANNADA")) {
            videos = (ArrayList<VideoModel>) config.kannadaVideos.clone();
            getSupportActionBar().setTitle("Kannad Video Status");
        } else if (getIntent().getExtras().getString("value").equals("MALAYALAM")) {
            videos = (ArrayList<VideoModel>) config.malayalamVideos.clone();
            getSupportActionBar().setTitle("Malayalam Video Status");
        }

        // The order is shuffled on each creation, so the same language shows a different order on
        // each visit.
        Collections.shuffle(videos);

        // Insert a promo item every 15 positions, alternating between the two kinds
        for (int i = 0; i < videos.size(); i++) {
            // Each insert shifts later items and the loop rereads size(), so the check runs over
            // the growing list. For 40 videos, promos land at 15 and 30 and the list ends at 42
            // items: 15 videos first, then a promo before each further run of 14.
            if (i != 0 && i % 15 == 0) {
                if (alternate) {
                    VideoModel model = new VideoModel();
                    model.setType(2);
                    model.setPath("paypal");
                    videos.add(i, model);
                } else {
                    VideoModel model = new VideoModel();
                    model.setType(2);
                    model.setPath("paytm");
                    videos.add(i, model);
                }
                alternate = !alternate;
            }
        }

        adapter = new VideoListAdapter(this, videos, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int index) {


            Intent intent =new Intent(this, ActivityPlay.class);

            // index is a position in videos after the promos were inserted, so it matches what the
            // adapter shows. The extras reuse the language names as keys: name goes under
            // "ENGLISH", thumbnail under "HINDI", path under "GUJARATI" and the text "Video" under
            // "MALAYALAM", so the receiver must read these same keys.
            intent.putExtra("ENGLISH",videos.get(index).getName());
            intent.putExtra("HINDI",videos.get(index).getThumbnail());
            intent.putExtra("GUJARATI",videos.get(index).getPath());
            intent.putExtra("MALAYALAM","Video");
            startActivity(intent);



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // Wrapping the icon lets the white tint be applied, and the tinted drawable is then set
        // back on the item.
        Drawable wrappedDrawable = DrawableCompat.wrap(menu.findItem(R.id.search).getIcon());
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(ActivityVideo.this, R.color.white));
        menu.findItem(R.id.search).setIcon(wrappedDrawable);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home takes the same path as Back, including its interstitial, while search opens
        // SearchActivity.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this method does not finish the activity itself; leaving is left
        // to AdHelper and AdManager.
        AdHelper.onBackNavigation();
        AdManager.getInstance().showRandomInterstitial(this, true);
    }
}
