/*
 * Plays one video and lets the user save and share it. onCreate reads the source path and title
 * from the intent and fills the native ad slot. It then plays a local copy from the app folder on
 * external storage when one with the same title exists, and the given source path otherwise. The
 * options menu shows either download or share, depending on whether that local file exists. A
 * download needs the storage permissions: startDownload requests them when missing,
 * onRequestPermissionsResult retries it, and DownloadTask reports back through onProgress and
 * onDownloadComplete, while dismissing the progress dialog leads to onDismiss, which asks whether
 * to cancel.
 */
package com.pelnerex.video.status.all.in.one;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.listeners.DeleteFileClickListener;
import app.listeners.PlayNoOpListener;
import app.layout.bindings.VideoPlayerBinding;

import app.ads.AdConfig;
import app.ads.AdManager;
import ui.dialogs.ProgressDialog;
import status.video.core.download.DownloadTask;

import player.app.ui.video.screen.main.callback.PlayerVideoCallback;

import java.io.File;
import java.util.Random;

/**
 * Acts as both the DownloadTask listener and the ProgressDialog dismiss listener, so progress,
 * completion and dismissal all come back to this activity.
 */
public class ActivityPlay extends AppCompatActivity implements DownloadTask.DownloadListener, ProgressDialog.DismissListener {
    /**
     * Both storage permissions are checked together and requested with request code 0.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public AdConfig appConfig;
    public VideoPlayerBinding binding;
    public MenuItem downloadItem;
    public DownloadTask downloadTask;
    /**
     * Local file for the current title. It is set in onCreate only when the permissions are
     * already granted, and it is replaced by the path DownloadTask reports on completion.
     */
    public String filePath;
    /**
     * Read by onBackPressed to decide whether back only leaves full screen; the constructor starts
     * it at false.
     */
    public boolean isFullScreen;
    public MediaPlayer mp;
    public ProgressDialog progressDialog;
    public MenuItem shareItem;
    /**
     * Source path taken from the "HINDI" extra, played when no local copy exists and handed to
     * DownloadTask.
     */
    public String videoPath;
    /**
     * Title taken from the "GUJARATI" extra; it names the toolbar, the media controller and the
     * local file.
     */
    public String videoTitle;

    public ActivityPlay() {
        this.appConfig = AdConfig.getInstance();
        this.isFullScreen = false;
    }

    /**
     * Depends on onCreateOptionsMenu having set both menu items. Storing the path first lets the
     * share action use the file that was just saved.
     */
    @Override
    public void onDownloadComplete(String path) {
        this.filePath = path;
        if (!(this.progressDialog == null || !this.progressDialog.isShowing())) {
            this.progressDialog.dismiss();
        }
        this.shareItem.setVisible(true);
        this.downloadItem.setVisible(false);
        Toast.makeText(this, "Saved at: " + path, Toast.LENGTH_LONG).show();
    }

    /**
     * Each call builds a new DownloadTask from videoPath and videoTitle. When the permissions are
     * missing, the method only requests them, and the retry comes from onRequestPermissionsResult.
     */
    public final void startDownload() {
        if (hasPermissions(this, storagePermissions)) {
            // The dialog is shown and reset to 0 only when it exists and is not already visible,
            // so a repeated call does not restart it.
            if (!(this.progressDialog == null || this.progressDialog.isShowing())) {
                this.progressDialog.show();
                this.progressDialog.updateProgress(0);
                this.progressDialog.compressingText.setText("Downloading...");
            }
            this.downloadTask = new DownloadTask(this, this.videoPath, this.videoTitle, this);
            this.downloadTask.execute();
            return;
        }
        ActivityCompat.requestPermissions(this, storagePermissions, 0);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back does nothing but leave full screen.
        if (this.isFullScreen) {
            this.binding.mediaController.exitFullscreen();
            return;
        }
        // Otherwise back hands off to AdHelper and a random interstitial; super.onBackPressed is
        // not called here.
        AdHelper.onBackNavigation();
        AdManager.getInstance().showRandomInterstitial(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.play_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AdConfig appConfig = AdConfig.getInstance();
        // Builds a transparent, non-cancelable loader dialog from the loader layout and sizes its
        // frame and spinner below.
        final Dialog progressDialog = new Dialog(this, R.style.Theme_Transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.loader);
        progressDialog.setCancelable(false);
        FrameLayout parentLayout = progressDialog.findViewById(R.id.frame);
        ProgressBar mSpinner = progressDialog.findViewById(R.id.progressBar1);
        // Sizes scale from a 720 px reference width: at 1080 px the frame is 405 px square and the
        // spinner 120 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((appConfig.screenWidth * 270) / 720, (appConfig.screenWidth * 270) / 720, Gravity.CENTER);
        parentLayout.setLayoutParams(params);
        params = new FrameLayout.LayoutParams((appConfig.screenWidth * 80) / 720, (appConfig.screenWidth * 80) / 720, Gravity.CENTER);
        mSpinner.setLayoutParams(params);
        // Setting dismissListener to this makes any dismissal of the progress dialog call
        // onDismiss.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.dismissListener = this;
        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.appConfig.applyToolbarTypeface(this.binding.toolbar);
        AdManager.getInstance().showRandomInterstitial(this, false);
        LinearLayout.LayoutParams paramsBanner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        // The native ad slot and the video view each take weight 1, so they split the remaining
        // height. The ad slot's top margin is 10/1280 of the screen height, which is 15 px at
        // 1920.
        paramsBanner.topMargin = (this.appConfig.screenHeight * 10) / 1280;
        this.binding.nativeAdLayout.setLayoutParams(paramsBanner);
        LinearLayout.LayoutParams paramsVideo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        this.binding.videoLayout.setLayoutParams(paramsVideo);
        getIntent().getExtras().getString("ENGLISH");
        // Extras are read by key: "HINDI" holds the playable path and "GUJARATI" holds the title.
        // getExtras() is dereferenced directly, so the starting intent has to carry extras.
        this.videoPath = getIntent().getExtras().getString("HINDI");
        this.videoTitle = getIntent().getExtras().getString("GUJARATI");
        getSupportActionBar().setTitle(this.videoTitle);
        this.binding.mediaController.setTitle(this.videoTitle);
        // A coin flip decides which flag is checked first. When adMobNativeLoaded and
        // facebookNativeLoaded are both true, each of those two ad types shows about half the time.
        if (new Random().nextBoolean()) {
            if (this.appConfig.adMobNativeLoaded) {
                AdManager.getInstance().populateUnifiedNativeAd(this, this.binding.nativeAdLayout, R.layout.abc_download_dialog_long);
            } else if (this.appConfig.facebookNativeLoaded) {
                AdManager.getInstance().showFacebookNative(this, this.binding.nativeAdLayout, R.layout.design_download_dialog);
            } else {
                // With neither native ad loaded, a popup image fills the slot.
                AdManager.getInstance().showPopupImage(this, this.binding.nativeAdLayout);
            }
        } else if (this.appConfig.facebookNativeLoaded) {
            AdManager.getInstance().showFacebookNative(this, this.binding.nativeAdLayout, R.layout.design_download_dialog);
        } else if (this.appConfig.adMobNativeLoaded) {
            AdManager.getInstance().populateUnifiedNativeAd(this, this.binding.nativeAdLayout, R.layout.abc_download_dialog_long);
        } else {
            AdManager.getInstance().showPopupImage(this, this.binding.nativeAdLayout);
        }
        this.binding.videoView.setMediaController(this.binding.mediaController);
        this.binding.videoView.getBufferPercentage();
        this.binding.videoView.isHardwareAccelerated();
        this.binding.videoView.setAutoRotation(true);
        // Stays false when the permissions are missing or any step throws, in which case playback
        // uses videoPath.
        boolean fileExist = false;
        try {
            if (hasPermissions(this, storagePermissions)) {
                // The app folder is named by appConfig.defaultTitle and is created on first use
                // when the permissions allow it.
                File directory = new File(Environment.getExternalStorageDirectory(), this.appConfig.defaultTitle);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // The local copy's path is the folder path plus the title; for example, the title
                // clip.mp4 gives <folder>/clip.mp4.
                this.filePath = directory.getPath() + File.separator + this.videoTitle;
                if (new File(this.filePath).exists()) {
                    fileExist = true;
                }
            }
        } catch (Exception e) {
        }
        // A saved copy takes precedence over the source path.
        if (fileExist) {
            this.binding.videoView.setVideoPath(this.filePath);
        } else {
            this.binding.videoView.setVideoPath(this.videoPath);
        }
        this.binding.videoView.start();
        // The callback receives this activity and is attached after playback starts.
        this.binding.videoView.setVideoViewCallback(new PlayerVideoCallback(this));
        AdManager.getInstance().loadRandomBanner(this, this.binding.bannerLayout, true);
    }

    /**
     * Share starts hidden. With the permissions granted, the local file decides which of the two
     * items shows; without them, download keeps its menu-resource visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.play, menu);
        this.downloadItem = menu.findItem(R.id.download);
        this.shareItem = menu.findItem(R.id.share);
        this.shareItem.setVisible(false);
        try {
            if (hasPermissions(this, storagePermissions)) {
                // new File throws NullPointerException while filePath is still null, and the catch
                // below then keeps the state set above.
                if (new File(this.filePath).exists()) {
                    this.downloadItem.setVisible(false);
                    this.shareItem.setVisible(true);
                } else {
                    this.downloadItem.setVisible(true);
                    this.shareItem.setVisible(false);
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to super, whose result is returned.
        switch (item.getItemId()) {
            case R.id.download:
                startDownload();
                break;
            case R.id.share:
                Uri testUri = Uri.fromFile(new File(this.filePath));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, testUri);
                startActivity(Intent.createChooser(shareIntent, "Share by..."));
                break;
            // The toolbar up arrow behaves like back.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgress(int progress) {
        // Forwards DownloadTask's progress value to the dialog.
        this.progressDialog.updateProgress(progress);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A grant restarts the download for any request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload();
        }
    }

    /**
     * Any result other than PERMISSION_GRANTED counts as missing. An empty array returns true.
     */
    public static boolean hasPermissions(Activity context, String[] permissions) {
        // Returns false at the first permission that is not granted, checking in array order.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs when the progress dialog is dismissed. The positive button goes to
     * DeleteFileClickListener and the negative one to PlayNoOpListener, and typefaces are set
     * after show because the dialog's views exist only from then on.
     */
    @Override
    public void onDismiss() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("Do you want to cancel download this video?");
        builder.setPositiveButton("Cancel Download", new DeleteFileClickListener(this));
        builder.setNegativeButton("No", new PlayNoOpListener(this));
        AlertDialog alert = builder.create();
        alert.show();
        int titleId = getResources().getIdentifier("alertTitle", "id", "android");
        ((TextView) alert.findViewById(titleId)).setTypeface(this.appConfig.typeface);
        ((TextView) alert.findViewById(android.R.id.message)).setTypeface(this.appConfig.typeface);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(this.appConfig.typeface);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(this.appConfig.typeface);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A running download stops here; DownloadTask then deletes its partial file.
        if (this.downloadTask != null) this.downloadTask.cancel(true);
        super.onDestroy();
    }
}
