/*
 * Filters config.allVideos against the text in searchInput and shows the matches in a grid.
 * SearchTextWatcher and SearchClearListener are attached to the input and the clear button.
 * filterVideos rebuilds results from scratch and installs a new VideoListAdapter on each call.
 * onItemClick reads from the same results list, so each position matches the grid as it was last
 * built.
 */
package com.pelnerex.video.status.all.in.one;

import ads.unity.mediation.vaefr.VideoModel;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.layout.bindings.SearchBinding;
import app.listeners.SearchClearListener;
import app.listeners.SearchTextWatcher;
import app.video.adapter.VideoListAdapter;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

/**
 * Live search over config.allVideos, shown in a two-column grid with the same promo tiles as
 * ActivityVideo.
 */
public class SearchActivity extends AppCompatActivity implements VideoListAdapter.VideoListener {

    public AdConfig config = AdConfig.getInstance();
    public VideoListAdapter adapter;
    public SearchBinding binding;
    public ArrayList<VideoModel> results = new ArrayList<>();
    /**
     * Never reset between searches, so the order of promo kinds carries on from one filterVideos
     * call to the next.
     */
    public boolean alternate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.search_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black));

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        config.applyToolbarTypeface(binding.toolbar);

        AdManager.getInstance().showRandomInterstitial(this, false);

        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(recyclerViewLayoutManager);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,1);
        // Both margins are 2/1280 of the screen height, the same spacing ActivityVideo uses.
        params1.topMargin = (config.screenHeight * 2) / 1280;
        params1.bottomMargin = (config.screenHeight * 2) / 1280;
        binding.recyclerView.setLayoutParams(params1);
        // The size is in raw pixels, 35/720 of the screen width, so a 1080-wide screen gives 52
        // (1080*35/720 = 52.5, truncated).
        binding.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, (config.screenWidth * 35) / 720);
        binding.searchInput.setTypeface(config.typeface, Typeface.BOLD);
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        binding.clearButton.setOnClickListener(new SearchClearListener(this));

        AdManager.getInstance().loadRandomBanner(this, binding.adFrame, true);
        AdManager.getInstance().showNextSliderItem(this, binding.adBarFrame);
    }

    /**
     * Matches on the path only, not the name, as a case-insensitive substring, so typing "Love"
     * finds a path containing "love".
     */
    public void filterVideos() {
        results.clear();
        for (int i = 0; i < config.allVideos.size(); i++) {
            if (config.allVideos.get(i).getPath().toLowerCase().contains(binding.searchInput.getText().toString().toLowerCase())) {
                results.add(config.allVideos.get(i));
            }
        }

        // Promos are inserted only when something matched, with the same stride as ActivityVideo:
        // 16 matches get one promo at position 15, giving 17 items.
        if (results.size() > 0) {
            // Insert a promo item every 15 positions, alternating between the two kinds
            for (int i = 0; i < results.size(); i++) {
                if (i != 0 && i % 15 == 0) {
                    if (alternate) {
                        VideoModel model = new VideoModel();
                        model.setType(2);
                        model.setPath("paypal");
                        results.add(i, model);
                    } else {
                        VideoModel model = new VideoModel();
                        model.setType(2);
                        model.setPath("paytm");
                        results.add(i, model);
                    }
                    alternate = !alternate;
                }
            }
            binding.noDataText.setVisibility(View.GONE);
        } else {
            // With no matches the grid receives an empty list and the no-data text is shown
            // instead.
            binding.noDataText.setVisibility(View.VISIBLE);
        }

        // A new adapter replaces the old one on each call, so the grid always reflects the current
        // contents of results.
        adapter = new VideoListAdapter(this, results, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        AdHelper.onBackNavigation();
        AdManager.getInstance().showRandomInterstitial(this, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int index) {
        Intent intent =new Intent(this, ActivityPlay.class);

        // Sends name, thumbnail and path under the same keys ActivityVideo uses, but without the
        // "MALAYALAM" extra that ActivityVideo also adds.
        intent.putExtra("ENGLISH",results.get(index).getName());
        intent.putExtra("HINDI",results.get(index).getThumbnail());
        intent.putExtra("GUJARATI",results.get(index).getPath());
        startActivity(intent);

    }
}
