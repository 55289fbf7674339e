/*
 * Shows the videos saved in the app folder on external storage as a two-column grid. loadVideos
 * clears the shared videos list and adds one type 1 entry per file, newest first. addAds then
 * mixes in type 2 entries marked "paypal" or "paytm", and loadVideos either creates the adapter
 * over that same list or notifies it of the change. Tapping an item opens ActivityPlay with the
 * file's path and name, and a delete goes through a confirmation dialog. reloadVideos lets other
 * code run loadVideos again.
 */
package com.pelnerex.video.status.all.in.one;

import ads.unity.mediation.vaefr.VideoModel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.status.video.main.view.common.ui.DeleteVideoClickListener;
import app.listeners.NewestFirstComparator;
import app.listeners.SavedNoOpListener;
import app.layout.bindings.ToolbarRecyclerBinding;

import app.video.adapter.SavedVideoAdapter;
import app.video.adapter.VideoListAdapter;
import app.ads.AdConfig;
import app.ads.AdManager;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Receives the item and delete callbacks from the saved-video adapter.
 */
public class ActivitySaved extends AppCompatActivity implements VideoListAdapter.VideoListener, SavedVideoAdapter.SavedListener {
    /**
     * Created on the first non-empty load and then kept; later loads refill the same videos list
     * and only notify the adapter.
     */
    public SavedVideoAdapter adapter;
    public AdConfig appConfig = AdConfig.getInstance();
    public ToolbarRecyclerBinding binding;
    /**
     * Picks the marker for the next inserted entry; it flips on every insertion inside the list
     * and keeps its value across reloads.
     */
    public boolean nextIsPaypal = true;
    /**
     * Mixed list of file entries (type 1) and inserted entries (type 2); adapter positions index
     * straight into it.
     */
    public ArrayList<VideoModel> videos = new ArrayList<>();

    /**
     * Static entry point that reruns loadVideos on the given activity.
     */
    public static void reloadVideos(ActivitySaved saved) {
        saved.loadVideos();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.video_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Saved " + "Video Status");
        this.appConfig.applyToolbarTypeface(this.binding.toolbar);
        AdManager.getInstance().showRandomInterstitial(this, false);
        // Scaled as 40 px per 720 px of width, so 60 px at 1080.
        this.binding.noDataText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (this.appConfig.screenWidth * 40) / 720);
        this.binding.noDataText.setTypeface(this.appConfig.typeface, Typeface.BOLD);
        AdManager.getInstance().loadRandomBanner(this, this.binding.adFrame, true);
        AdManager.getInstance().showNextSliderItem(this, this.binding.adBarFrame);
        loadVideos();
    }

    /**
     * Walks the list while it grows and inserts an entry at every index that is a nonzero multiple
     * of 7. With 15 files, entries land at 7 and 14, leaving groups of 7, 6 and 2 files. A list of
     * 7 or fewer entries never reaches index 7, so one entry is appended at the end instead.
     */
    public final void addAds() {
        int i = 0;
        while (true) {
            if (i >= this.videos.size()) {
                break;
            }
            // True only when i is 7, 14, 21 and so on.
            if (!(i == 0 || i % 7 != 0)) {
                if (this.nextIsPaypal) {
                    VideoModel vm = new VideoModel();
                    vm.setType(2);
                    vm.setPath("paypal");
                    this.videos.add(i, vm);
                } else {
                    VideoModel vm2 = new VideoModel();
                    vm2.setType(2);
                    vm2.setPath("paytm");
                    this.videos.add(i, vm2);
                }
                this.nextIsPaypal = !this.nextIsPaypal;
            }
            i++;
        }
        // Size is checked after the loop, so a list of 1 to 7 files gets exactly one trailing
        // entry, while 10 files get one inserted entry and none at the end.
        if (this.videos.size() <= 7) {
            if (this.nextIsPaypal) {
                VideoModel vm3 = new VideoModel();
                vm3.setType(2);
                vm3.setPath("paypal");
                this.videos.add(vm3);
                return;
            }
            VideoModel vm22 = new VideoModel();
            vm22.setType(2);
            vm22.setPath("paytm");
            this.videos.add(vm22);
        }
    }

    public final void loadVideos() {
        // The grid has 2 columns. Margins are 2/1280 of the screen height, which is 3 px at 1920.
        GridLayoutManager glm = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        this.binding.recyclerView.setLayoutManager(glm);
        LinearLayout.LayoutParams paramslin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        paramslin.topMargin = (this.appConfig.screenHeight * 2) / 1280;
        paramslin.bottomMargin = (this.appConfig.screenHeight * 2) / 1280;
        this.binding.recyclerView.setLayoutParams(paramslin);
        try {
            // Clearing first keeps repeated loads from duplicating entries and keeps the adapter
            // on the same list object.
            this.videos.clear();
            File dir = new File(Environment.getExternalStorageDirectory(), this.appConfig.defaultTitle);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                // listFiles returns null when the folder cannot be read; a null or empty result
                // leaves the list empty.
                if (files != null && files.length > 0) {
                    Arrays.sort(files, new NewestFirstComparator(this));
                    for (int i = 0; i < files.length; i++) {
                        // Subfolders are skipped. Name and thumbnail both hold the absolute path,
                        // and path holds the part after the last "/"; for example, /a/b/clip.mp4
                        // gives clip.mp4.
                        if (!files[i].isDirectory()) {
                            VideoModel vm1 = new VideoModel();
                            String path1 = files[i].getAbsolutePath();
                            vm1.setName(path1);
                            vm1.setThumbnail(path1);
                            vm1.setType(1);
                            vm1.setPath(files[i].getAbsolutePath().substring(files[i].getAbsolutePath().lastIndexOf("/") + 1));
                            this.videos.add(vm1);
                        }
                    }
                    // Entries are mixed in only when at least one file was found, so an empty
                    // folder shows noDataText.
                    if (this.videos.size() > 0) {
                        addAds();
                    }
                }
            }
            if (this.videos.size() > 0) {
                if (this.adapter == null) {
                    this.adapter = new SavedVideoAdapter(this, this.videos, this);
                    this.binding.recyclerView.setAdapter(this.adapter);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
                this.binding.recyclerView.setVisibility(View.VISIBLE);
                this.binding.noDataText.setVisibility(View.GONE);
                return;
            }
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.noDataText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any exception is printed, and the views are left as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Keys match ActivityPlay: "HINDI" carries the absolute path it plays, and "GUJARATI"
        // carries the file name it uses as the title and to find the local copy.
        Intent i = new Intent(this, ActivityPlay.class);
        i.putExtra("ENGLISH", this.videos.get(position).getName());
        i.putExtra("HINDI", this.videos.get(position).getThumbnail());
        i.putExtra("GUJARATI", this.videos.get(position).getPath());
        i.putExtra("MALAYALAM", "Saved");
        startActivity(i);
    }

    @Override
    public void onDeleteClick(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("Are you sure you want to delete this?");
        // DeleteVideoClickListener receives the tapped position.
        builder.setPositiveButton("YES", new DeleteVideoClickListener(this, position));
        builder.setNegativeButton("NO", new SavedNoOpListener(this));
        AlertDialog alert = builder.create();
        alert.show();
        ((TextView) alert.findViewById(android.R.id.message)).setTypeface(this.appConfig.typeface);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(this.appConfig.typeface);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(this.appConfig.typeface);
    }

    @Override
    public void onBackPressed() {
        // Back hands off to AdHelper and a random interstitial without calling super.
        AdHelper.onBackNavigation();
        AdManager.getInstance().showRandomInterstitial(this, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
