/*
 * Splash screen that loads a remote configuration, stores it in the shared AdConfig and then picks
 * the next screen. onCreate sizes the views from the screen metrics. With a network present it
 * starts SplashLoadTask, which reads an asset, runs it through decrypt to get a URL, and posts the
 * package name there. onPostExecute runs applyConfig through processIfLoaded. applyConfig copies
 * the first JSON element into config, rebuilds the app lists and starts DataLoadTask, whose
 * onSuccess or onFailure callback routes by status. The background task hands its outcome to the
 * UI thread through the configArray and dataLoaded fields.
 */
package com.pelnerex.video.status.all.in.one;

import ads.unity.mediation.tsegd.MyApplication;
import ads.unity.mediation.vaefr.App;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.MediaDownloadTask;

import app.data.CryptoHelper;
import app.data.DataLoadTask;
import app.data.RequestHandler;

import app.layout.bindings.LogoProgressBinding;
import app.listeners.SplashExitListener;
import app.listeners.SplashFinishListener;
import app.listeners.SplashRateListener;
import app.listeners.SplashRetryListener;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import androidx.databinding.DataBindingUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitySplash extends AppCompatActivity implements DataLoadTask.Listener {

    // 501: server error, 502: update available, 503: approved
    public int status = 501;

    /**
     * Shared config object. This activity writes the screen size, typeface, ad unit IDs and app
     * lists into it.
     */
    public AdConfig config = AdConfig.getInstance();
    public LogoProgressBinding binding;
    /**
     * readAssetFile opens whatever asset this names, so SplashLoadTask sets it before calling that
     * method.
     */
    public String assetName = "";
    /**
     * Written by the background task and read later by applyConfig on the UI thread.
     */
    public JSONArray configArray;

    /**
     * Server version string, compared with the installed versionName only when status is 502.
     */
    public String appVersion = null;


    /**
     * Set only when the response held a parseable "data" array; onPostExecute uses it to choose
     * between applyConfig and the error dialog.
     */
    public boolean dataLoaded = false;

    public RequestHandler apiClient = new RequestHandler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The loader dialog is sized from loaderConfig.screenWidth, which is read here, before the
        // display metrics below are stored.
        AdConfig loaderConfig = AdConfig.getInstance();
        final Dialog dialog = new Dialog(ActivitySplash.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.loader);
        dialog.setCancelable(false);

        FrameLayout frame = dialog.findViewById(R.id.frame);
        ProgressBar spinner = dialog.findViewById(R.id.progressBar1);

        // Sizes are scaled against a 720-pixel reference width with integer division; on a
        // 1080-wide screen this gives 1080*270/720 = 405 pixels.
        int val = (loaderConfig.screenWidth * 270) / 720;
        frame.setLayoutParams(new FrameLayout.LayoutParams(val, val, Gravity.CENTER));

        int val1 = (loaderConfig.screenWidth * 80) / 720;
        spinner.setLayoutParams(new FrameLayout.LayoutParams(val1, val1, Gravity.CENTER));


        // Stores the real screen size in the shared config; the later sizes in this method and in
        // the other screens are scaled from these values.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        config.screenHeight = displaymetrics.heightPixels;
        config.screenWidth = displaymetrics.widthPixels;

        // Loaded once here and reused by the dialogs below and by SearchActivity's input field.
        config.typeface = Typeface.createFromAsset(getAssets(), "text.otf");

        // SDK setup errors are only logged, so the splash carries on.
        try {
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableAutoInterstitial();

            StartAppAd.disableSplash();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Increments a launch counter kept in shared preferences; commit writes it synchronously.
        int count = MyApplication.preferences.getInt("Count", 0);
        count = count + 1;
        MyApplication.editor.putInt("Count", count).commit();

        // The logo takes 230/720 of the width, for example 230 pixels on a 720-wide screen. The
        // progress bar sits 70/1280 of the screen height above the bottom.
        int val2 = (config.screenWidth * 230) / 720;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(val2, val2, Gravity.CENTER);
        binding.logo.setLayoutParams(params);

        int val3 = (config.screenWidth * 100) / 720;
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(val3, val3, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params1.bottomMargin = (config.screenHeight * 70) / 1280;
        binding.progressBar.setLayoutParams(params1);

        // With a network the load runs in the background and onCreate returns at once. Otherwise a
        // non-cancelable dialog is shown whose OK is handled by SplashFinishListener.
        if (this.config.isNetworkConnected(this)) {
            new SplashLoadTask().execute();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please check your internet connection and try again");
        builder.setPositiveButton("OK", new SplashFinishListener(this));
        builder.create().show();
    }


    /**
     * Fetches the configuration off the UI thread. doInBackground returns null on every path, so
     * the outcome travels through configArray and dataLoaded rather than the result string.
     */
    private class SplashLoadTask extends AsyncTask<String, Void, String> {

        public SplashLoadTask() {

        }

        @Override
        public String doInBackground(String... params) {
            try {
                // The POST form body carries only the package name.
                List nameValuePairs = new ArrayList();

                nameValuePairs.add(new BasicNameValuePair("app", getPackageName()));

                assetName = "error.json";
                // decrypt turns the asset text into the request URL.
                String configUrl = decrypt(readAssetFile(getApplicationContext()));

                String jsonString = apiClient.makeRequest(configUrl, "POST", nameValuePairs);

                // A response without the substring "data" counts as a failure without being
                // parsed, so dataLoaded stays false.
                if (!jsonString.contains("data")) {
                    return null;
                }

                try {
                    // Only the "data" array is kept; any other top-level fields are ignored.
                    configArray = new JSONObject(jsonString).getJSONArray("data");
                    dataLoaded = true;
                } catch (Exception e) {
                    // Malformed response: dataLoaded stays false
                }
            } catch (Exception e2) {
                // Network and asset errors are logged here and also leave dataLoaded false.
                e2.printStackTrace();
            }
            return null;
        }


        @Override
        public void onPostExecute(String str) {
            // Runs on the UI thread, so the dialogs and the work done in applyConfig happen there.
            super.onPostExecute(str);
            // When loading failed, the server error dialog is shown; its OK leaves the app.
            if (dataLoaded) {
                processIfLoaded(ActivitySplash.this);
            } else {
                showServerError();
            }
        }
    }

    /**
     * Static entry point used by the task; it only forwards to applyConfig on the given activity.
     */
    public static void processIfLoaded(ActivitySplash splashActivity) {
        splashActivity.applyConfig();
    }



    /**
     * Returns the CryptoHelper result, or the empty fallback if that call throws, so callers never
     * see the exception.
     */
    public String decrypt(String text) {
        String fallback = "";
        try {
            return CryptoHelper.decrypt("YourSecKey", text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fallback;
    }

    /**
     * finish removes the splash from the back stack, so Back from the main screen does not come
     * back here.
     */
    public void openMain() {
        overridePendingTransition(0, 0);
        Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
        startActivity(intent);
        finish();
    }

    /**
     * The update dialog's "Later": goes on into the app as with status 503.
     */
    public void retry() {
        openMain();
    }

    /**
     * Requests this package's store details page on the calling thread. Any response code other
     * than 200 sets all six ad unit ID fields in config to "0", while exceptions are only logged
     * and leave the IDs as they were. applyConfig calls this after the ad loads have started, so
     * those loads have already read the server IDs.
     */
    public final void checkStoreVersion() {
        try {
            HttpURLConnection conn =
                    (HttpURLConnection) new URL("https://play.google.com/store/apps/details?id=" + getPackageName()).openConnection();
            conn.setUseCaches(false);
            conn.connect();
            int responseCode = conn.getResponseCode();
            conn.disconnect();

            if (responseCode != 200) {
                this.config.adMobBannerId = "0";
                this.config.adMobInterstitialId = "0";
                this.config.adMobNativeId = "0";
                this.config.facebookBannerId = "0";
                this.config.facebookInterstitialId = "0";
                this.config.facebookNativeId = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Global settings come from the first array element only, while every element is scanned for
     * app lists. A missing key in the first element throws and skips everything after it,
     * including DataLoadTask, and shows the server error dialog instead.
     */
    public final void applyConfig() {
        try {
            JSONArray jsonArray = this.configArray;
            this.config.dataUrl = jsonArray.getJSONObject(0).getString("dataUrl");
            this.config.bannerUrl = jsonArray.getJSONObject(0).getString("bannerUrl");
            this.config.prefix = jsonArray.getJSONObject(0).getString("prefix");
            this.config.apiKey = jsonArray.getJSONObject(0).getString("apiKey");
            // This overwrites the default 501; routeByStatus acts only on 501, 502 and 503.
            this.status = jsonArray.getJSONObject(0).getInt("status");
            this.appVersion = jsonArray.getJSONObject(0).getString("version");
            this.config.adMobBannerId = jsonArray.getJSONObject(0).getString("banner");
            this.config.adMobInterstitialId = jsonArray.getJSONObject(0).getString("interstitial");
            this.config.adMobNativeId = jsonArray.getJSONObject(0).getString("native");
            jsonArray.getJSONObject(0).getString("video");
            this.config.facebookInterstitialId = jsonArray.getJSONObject(0).getString("fb_interstitial");
            this.config.facebookBannerId = jsonArray.getJSONObject(0).getString("fb_banner");
            this.config.facebookNativeId = jsonArray.getJSONObject(0).getString("fb_native");
            int i = 0;
            // Precedence per element: "ads", then "int", then "ntv_big". Elements with none of
            // these are skipped. Slider and popup logos get the bannerUrl prefix; "int" logos
            // are used as given. The lists are cleared first, so a second start keeps one copy.
            this.config.sliderApps.clear();
            this.config.apps.clear();
            this.config.popupApps.clear();
            while (i < jsonArray.length()) {
                // A new App is made for each element but is added to a list only when one of the
                // three keys is present.
                App application = new App();
                if (jsonArray.getJSONObject(i).has("ads")) {
                    application.setPackageName(jsonArray.getJSONObject(i).getString("package"));
                    // The logo URL is bannerUrl and logo joined by plain concatenation, with no
                    // separator added.
                    application.setLogo(this.config.bannerUrl + jsonArray.getJSONObject(i).getString("logo"));
                    this.config.sliderApps.add(application);
                } else {
                    if (jsonArray.getJSONObject(i).has("int")) {
                        application.setPackageName(jsonArray.getJSONObject(i).getString("package"));
                        application.setLogo(jsonArray.getJSONObject(i).getString("logo"));
                        this.config.apps.add(application);
                    } else if (jsonArray.getJSONObject(i).has("ntv_big")) {
                        application.setPackageName(jsonArray.getJSONObject(i).getString("package"));
                        application.setLogo(this.config.bannerUrl + jsonArray.getJSONObject(i).getString("logo"));
                        this.config.popupApps.add(application);
                    }
                }
                i++;
            }

            // These loads start only after the ad IDs and app lists above have been stored in
            // config.
            AdManager.getInstance().loadAdMobNative(this);
            AdManager.getInstance().startSlideshowTimer(this);
            AdManager.getInstance().loadFacebookNative(this);
            AdManager.getInstance().loadAdMobInterstitial(this);
            AdManager.getInstance().loadFacebookInterstitial(this);

            // Downloads run over config.apps, the list filled from "int" elements.
            new MediaDownloadTask(this, this.config.apps).execute();


            checkStoreVersion();

            // A 502 becomes 503 when the server version equals the installed versionName. For
            // example, a server "1.2" with an installed "1.2" opens the main screen, while an
            // installed "1.1" shows the update dialog. If the package lookup throws, status stays
            // 502.
            if (this.status == 502) {
                try {
                    if (this.appVersion != null) {
                        try {
                            if (this.appVersion.equals(getPackageManager().getPackageInfo(getPackageName(), 0).versionName)) {
                                status = 503;
                            } else {
                                status = 502;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // This is the last step; its onSuccess or onFailure callback decides where the user
            // goes, so routing waits for this load.
            new DataLoadTask(this, this.config.dataUrl, this).execute();
        } catch (Exception e3) {
            // Any JSON error above skips every remaining step and shows the error dialog.
            e3.printStackTrace();
            showServerError();
        }
        return;
    }

    /**
     * Called after a successful data load: 503 opens the main screen, 501 shows the error dialog
     * and 502 shows the update dialog.
     */
    public void routeByStatus() {
        if (this.status == 503) {
            openMain();
        } else if (this.status == 501) {
            showServerError();
        } else if (this.status == 502) {
            showUpdateDialog();
        }
    }

    /**
     * Reads the asset into a buffer sized by available() and decodes it as UTF-8; on IOException
     * it returns the empty fallback.
     */
    public String readAssetFile(Context context) {
        String fallback = "";
        try {
            InputStream stream = context.getAssets().open(this.assetName);
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return fallback;
        }
    }

    @Override
    public void onSuccess(String result) {
        // Only status decides the next screen; the result string is not consulted.
        routeByStatus();
    }

    @Override
    public void onFailure() {
        // After a failed data load a toast is shown, then 501 brings the error dialog and 502 the
        // update dialog.
        Toast.makeText(getApplicationContext(), "there was some problem, Please start again!", Toast.LENGTH_SHORT).show();
        if (this.status == 501) {
            showServerError();
        } else if (this.status == 502) {
            showUpdateDialog();
        }
    }

    /**
     * Non-cancelable dialog whose OK is handled by SplashExitListener. The typeface is applied
     * after show(), because the title, message and button views exist only once the dialog has
     * been shown.
     */
    public final void showServerError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Error");
        builder.setMessage("Internal server error. We are working on it. Please try after some time!");
        builder.setPositiveButton("OK", new SplashExitListener(this));
        final AlertDialog alert = builder.create();
        alert.show();
        // The title view has no public id constant, so its id is looked up by name in the platform
        // package.
        TextView alertTitle = alert.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        alertTitle.setTypeface(config.typeface);
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setTypeface(config.typeface);
        Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setTypeface(config.typeface);
    }

    /**
     * Update goes to SplashRateListener and Later to SplashRetryListener; only the Later button
     * gets the custom typeface.
     */
    public final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Update");
        builder.setMessage("There is new version of this application available with amazing features. Please update now!");
        builder.setPositiveButton("Update", new SplashRateListener(this));
        builder.setNegativeButton("Later", new SplashRetryListener(this));
        final AlertDialog alert = builder.create();
        alert.show();
        TextView alertTitle = alert.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        alertTitle.setTypeface(config.typeface);
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setTypeface(config.typeface);
        Button b = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        b.setTypeface(config.typeface);
    }

    /**
     * Back does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }
}
