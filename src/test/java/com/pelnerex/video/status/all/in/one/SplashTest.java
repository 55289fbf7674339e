/*
 * Robolectric tests that launch ActivitySplash against the local BackendServer and check each
 * branch it can take. Each test starts with empty AdConfig and AdManager singletons, runs
 * AsyncTasks inline and gets its own server. A test starts a splash, then either feeds it the
 * served config through configArray and applyConfig, or sets status and calls onSuccess or
 * onFailure directly. It then clicks the newest dialog and checks the title, the next started
 * intent and whether the splash is finishing.
 */
package com.pelnerex.video.status.all.in.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.unity.mediation.tsegd.MyApplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.data.RequestHandler;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher screen: its start, the offline dialog, the config it applies and where it routes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Both singletons are cleared before each test so none sees another test's config; within
        // one test they persist, which the duplicate check in
        // updateStatusStaysOnlyForAnotherVersion relies on.
        AdConfig.instance = null;
        AdManager.instance = null;
        // AsyncTasks run on the calling thread; their onPostExecute waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        backend = BackendServer.start();
    }

    @After
    public void tearDown() {
        // Stopping also restores the ProxySelector that start replaced, so later tests can reach
        // other hosts again.
        backend.stop();
    }

    ActivitySplash start() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Idling here delivers the inline load task's result, so a caller gets the splash after
        // its dialog or route is already decided.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Element 0 of the served config with the given status and version. */
    JSONArray served(int status, String version) throws Exception {
        // The server replaces {base} in config.json with its own address, so the URLs in the
        // returned data point back at this backend.
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app", "com.pelnerex.video.status.all.in.one"));
        JSONArray data = new JSONObject(new RequestHandler().makeRequest(backend.url("config.json"), "POST", params))
                .getJSONArray("data");
        // Only element 0 is changed: status picks the branch applyConfig takes, and version is
        // compared with the app's own.
        data.getJSONObject(0).put("status", status).put("version", version);
        return data;
    }

    /**
     * Takes the newest AlertDialog and clicks it, then idles so the click handler's posted work
     * runs; returning the clicked dialog lets callers assert its title afterwards.
     */
    AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    void assertOpensMain(ActivitySplash splash) {
        assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startCountsLaunchesAndOfflineOkFinishes() {
        ActivitySplash online = start();
        assertSame(online.binding.logo, online.findViewById(R.id.logo));
        assertEquals(1, MyApplication.getCount());

        Context context = RuntimeEnvironment.getApplication();
        // With no active network the splash skips the config load and shows the offline dialog
        // instead.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivitySplash offline = start();
        // The launch count grows by one for each splash started in this test, whether online or
        // not.
        assertEquals(2, MyApplication.getCount());
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void failedOrMalformedConfigShowsTheServerError() throws Exception {
        ActivitySplash splash = start();
        // The task read the asset name; decryption fails by rule, so the request had no address.
        assertEquals("error.json", splash.assetName);
        assertEquals("", splash.decrypt("any text"));
        assertFalse(splash.dataLoaded);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Error", shadowOf(click(DialogInterface.BUTTON_POSITIVE)).getTitle());
        assertTrue(splash.isFinishing());

        // A reply without a key that applyConfig reads.
        ActivitySplash malformed = start();
        // This is kept so the assertNotSame below proves that applyConfig opened a new dialog
        // instead of leaving the load error showing.
        Dialog loadError = ShadowAlertDialog.getLatestAlertDialog();
        malformed.configArray = served(503, "1.0");
        // Status 503 is the one that routes on, so the Error dialog that follows comes from the
        // missing dataUrl key, not from the status.
        malformed.configArray.getJSONObject(0).remove("dataUrl");
        malformed.applyConfig();
        assertNotSame(loadError, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Error", shadowOf(click(DialogInterface.BUTTON_POSITIVE)).getTitle());
        assertTrue(malformed.isFinishing());
    }

    @Test
    public void servedConfigSortsAppsLoadsCatalogueAndOpensMain() throws Exception {
        ActivitySplash splash = start();
        splash.configArray = served(503, "1.0");
        splash.applyConfig();
        AdConfig config = AdConfig.getInstance();
        // The dataUrl from the served config has {base} already replaced, so it equals the
        // backend's catalogue address.
        assertEquals(backend.url("catalogue.json"), config.dataUrl);
        // "ads" and "ntv_big" logos get the bannerUrl prefix, "int" logos stay as given.
        assertEquals(2, config.sliderApps.size());
        assertEquals(backend.url("logos/slider2.png"), config.sliderApps.get(1).getLogo());
        assertEquals("com.example.full.one", config.apps.get(0).getPackageName());
        assertEquals("int1.png", config.apps.get(0).getLogo());
        assertEquals(2, config.apps.size());
        assertEquals(backend.url("logos/popup1.png"), config.popupApps.get(0).getLogo());
        assertEquals(1, config.popupApps.size());

        // The catalogue request made from dataUrl finishes only once the main looper runs; after
        // that hindiVideos holds its two entries and the splash has routed to the main screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, config.hindiVideos.size());
        assertOpensMain(splash);
    }

    @Test
    public void updateStatusStaysOnlyForAnotherVersion() throws Exception {
        // Served version "1.0" matches the app, so status 502 becomes 503 and the update dialog is
        // skipped; served version "2.0" keeps 502.
        ActivitySplash same = start();
        same.configArray = served(502, "1.0");
        same.applyConfig();
        assertEquals(503, same.status);

        ActivitySplash other = start();
        other.configArray = served(502, "2.0");
        other.applyConfig();
        assertEquals(502, other.status);
        // The second start keeps one copy of each promoted app.
        AdConfig config = AdConfig.getInstance();
        assertEquals(Arrays.asList(2, 2, 1), Arrays.asList(config.sliderApps.size(), config.apps.size(), config.popupApps.size()));
    }

    @Test
    public void serverErrorOkFinishes() {
        ActivitySplash splash = start();
        // Calling onSuccess with status 501 goes straight to the server error dialog without any
        // config.
        splash.status = 501;
        splash.onSuccess("");
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Error", shadowOf(dialog).getTitle());
        // The dialog's buttons use the typeface held by AdConfig.
        assertSame(AdConfig.getInstance().typeface, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getTypeface());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateOpensStorePageAndLaterGoesOn() {
        ActivitySplash market = start();
        market.status = 502;
        market.onSuccess("");
        assertEquals("Update", shadowOf(click(DialogInterface.BUTTON_POSITIVE)).getTitle());
        assertEquals("market://details?id=" + market.getPackageName(), shadowOf(market).getNextStartedActivity().getDataString());
        assertTrue(market.isFinishing());

        // No app takes market://, a browser takes the web page.
        ActivitySplash web = start();
        String page = "http://play.google.com/store/apps/details?id=" + web.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(web.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(web.getApplication()).checkActivities(true);
        web.status = 502;
        web.onSuccess("");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(page, shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(web.isFinishing());
        // Turned off again so the next start in this test is not affected.
        shadowOf(web.getApplication()).checkActivities(false);

        ActivitySplash later = start();
        later.status = 502;
        later.onSuccess("");
        // The negative button leaves the update dialog and routes on to the main screen.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertOpensMain(later);
    }

    @Test
    public void failureToastsThenShowsTheDialogOfTheStatus() {
        // Each start has already shown the dialog of the failed config load.
        ActivitySplash approved = start();
        Dialog loadError = ShadowAlertDialog.getLatestAlertDialog();
        approved.status = 503;
        // Status 503 on failure only shows a toast: no new dialog opens and no screen starts.
        approved.onFailure();
        assertEquals("there was some problem, Please start again!", ShadowToast.getTextOfLatestToast());
        assertSame(loadError, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(approved).getNextStartedActivity());

        ActivitySplash error = start();
        loadError = ShadowAlertDialog.getLatestAlertDialog();
        error.status = 501;
        error.onFailure();
        // Status 501 on failure opens the Error dialog after the toast, and 502 opens the Update
        // dialog.
        assertNotSame(loadError, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        ActivitySplash update = start();
        update.status = 502;
        update.onFailure();
        assertEquals("Update", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
