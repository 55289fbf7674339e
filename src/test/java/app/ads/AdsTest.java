/*
 * Drives AdManager under Robolectric against a plain Activity. The tests cover banner fallback
 * between the two ad networks and the slider, slider and popup taps opening store pages, the
 * in-house interstitial screen, interstitial pacing around opening and leaving screens, and the
 * download of interstitial images. Each test starts from fresh AdConfig and AdManager singletons,
 * and the tests that need images start a local BackendServer and stop it in a finally block.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.unity.mediation.vaefr.App;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import backend.BackendServer;

import com.pelnerex.video.status.all.in.one.AdsInterstitial;
import com.pelnerex.video.status.all.in.one.SearchActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    AdManager ads;
    Activity activity;

    @Before
    public void setUp() {
        // Clearing both static instances lets getInstance build new ones, so apps and indexes
        // added by one test do not leak into the next.
        AdConfig.instance = null;
        AdManager.instance = null;
        ads = AdManager.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static App app(String packageName, String logo) {
        App app = new App();
        app.packageName = packageName;
        app.logo = logo;
        return app;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next started
     * activity, or null when nothing more was started.
     */
    String nextStartedData() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void bannerTriesTheOtherNetworkOnceThenShowsTheSlider() throws Exception {
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame, new ViewGroup.LayoutParams(-1, -2));
        // No slider apps: the chain ends on the second network's (empty) banner.
        ads.loadAdMobBanner(activity, frame, true);
        // Neither network serves an ad here, so each load is expected to leave the other network's
        // view: an AdMob load ends with a Facebook AdView and a Facebook load with an AdMob one.
        assertTrue(frame.getChildAt(0) instanceof com.facebook.ads.AdView);
        ads.loadFacebookBanner(activity, frame, true);
        assertTrue(frame.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        BackendServer server = BackendServer.start();
        ImageView logo;
        try {
            ads.config.sliderApps.add(app("com.example.one", server.url("logos/slider1.png")));
            ads.loadRandomBanner(activity, frame, true);
            logo = (ImageView) frame.getChildAt(0);
            // Polls up to 100 times with 50 ms sleeps, about 5 s in all, idling the main looper
            // each time so the posted logo load can lay out. It stops as soon as the logo has a
            // height.
            for (int i = 0; i < 100 && logo.getHeight() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop();
        }
        assertEquals(1, frame.getChildCount());
        // Showing the single slider app moves sliderIndex from 0 to 1.
        assertEquals(1, ads.sliderIndex);
        // The wrap_content frame shows the loaded logo across its width.
        assertNotNull(logo.getDrawable());
        assertTrue(logo.getHeight() > 0);
        assertEquals(frame.getWidth(), logo.getWidth());
    }

    @Test
    public void sliderRotatesAndATapOpensTheStorePage() {
        FrameLayout frame = new FrameLayout(activity);
        ads.showNextSliderItem(activity, frame);
        ads.showPopupImage(activity, frame);
        // With both app lists empty, neither the slider nor the popup adds a view.
        assertEquals(0, frame.getChildCount());

        ads.config.sliderApps.add(app("com.example.one", "/logos/one.png"));
        ads.config.sliderApps.add(app("com.example.two", "/logos/two.png"));
        // Three shows over two apps expect one, two, then one again, so the rotation wraps after
        // the last app. The frame keeps a single child because each show replaces the previous
        // one.
        for (String expected : Arrays.asList("one", "two", "one")) {
            ads.showNextSliderItem(activity, frame);
            assertEquals(1, frame.getChildCount());
            frame.getChildAt(0).performClick();
            assertEquals("market://details?id=com.example." + expected, nextStartedData());
        }

        ads.config.popupApps.add(app("com.example.popup", "/logos/popup.png"));
        ads.showPopupImage(activity, frame);
        // Without a store app the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=com.example.popup";
        // checkActivities(true) makes Robolectric reject intents that no activity resolves, so the
        // store-app intent cannot start. This ResolveInfo makes only the web intent resolvable,
        // which is why the tap ends on the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        frame.getChildAt(0).performClick();
        assertEquals(web, nextStartedData());
    }

    @Test
    public void inHouseInterstitialWrapsAroundAndCloses() {
        ads.config.apps.add(app("com.example.a", "a.png"));
        ads.config.apps.add(app("com.example.b", "b.png"));
        ads.config.apps.get(0).localPath = "/data/Interstitial/a.png";
        // Starting at index 1 with two apps, opening the screen leaves index 0, so the selection
        // wraps past the last app, and the tap opens app a's store page.
        ads.config.selectedAppIndex = 1;
        AdsInterstitial screen = Robolectric.buildActivity(AdsInterstitial.class).setup().get();
        assertEquals(0, ads.config.selectedAppIndex);
        screen.adImage.performClick();
        assertEquals("market://details?id=com.example.a", shadowOf(screen).getNextStartedActivity().getDataString());
        assertFalse(screen.isFinishing());
        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void interstitialIsPacedOnOpeningAndBackLeavesTheScreen() {
        ads.config.apps.add(app("com.example.a", "a.png"));
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(AdsInterstitial.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
        // Right after the screen's own interstitial, an opening-style show inside the gap starts
        // nothing.
        ads.showRandomInterstitial(activity, false);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back, 10 s later, shows one whatever the pacing, and leaves the screen; the gap then
        // runs from this latest show.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        screen.onBackPressed();
        assertEquals(AdsInterstitial.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // At SHOW_GAP_MS minus 1 s after the back press, showing is still blocked, and 1 s more
        // allows it. So the gap counts from the back-press show, not from the show made 10 s
        // earlier.
        ShadowLooper.idleMainLooper(AdManager.SHOW_GAP_MS - 1000, TimeUnit.MILLISECONDS);
        assertFalse(ads.canShowAd);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ads.canShowAd);

        // No network ad and no in-house app: nothing shows, back still leaves.
        ads.config.apps.clear();
        ads.showRandomInterstitial(activity, true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mediaDownloadSetsLocalPathAndSkipsFilesAlreadyThere() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getDir("Interstitial", Context.MODE_PRIVATE);
        // int2.png already exists and holds the text old, so the download must leave it untouched
        // while still pointing that app's localPath at it.
        File kept = new File(dir, "int2.png");
        Files.write(kept.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        ArrayList<App> apps = new ArrayList<>(Arrays.asList(app("com.example.full.one", "int1.png"), app("com.example.full.two", "int2.png")));
        BackendServer server = BackendServer.start();
        try {
            ads.config.bannerUrl = server.url("logos/");
            // doInBackground is called directly, so the downloads run on the test thread and
            // finish before the asserts.
            new MediaDownloadTask(context, apps).doInBackground();

            // A reply cut off mid-body leaves no file that a later run would take as complete.
            server.server.createContext("/cut/", exchange -> {
                // A length of 0 makes the exchange use chunked encoding, so the client cannot tell
                // the body is short until the handler throws and the connection ends mid-body.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write("part".getBytes(StandardCharsets.UTF_8));
                exchange.getResponseBody().flush();
                throw new IOException("connection lost");
            });
            ads.config.bannerUrl = server.url("cut/");
            App cut = app("com.example.cut", "cut.png");
            new MediaDownloadTask(context, new ArrayList<>(Arrays.asList(cut))).doInBackground();
            assertFalse(new File(dir, "cut.png").exists());
            assertNull(cut.localPath);
        } finally {
            server.stop();
        }
        File fresh = new File(dir, "int1.png");
        assertEquals(fresh.getPath(), apps.get(0).localPath);
        // The downloaded int1.png must match the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(BackendServer.FILES, "logos/int1.png").toPath()), Files.readAllBytes(fresh.toPath()));
        assertEquals(kept.getPath(), apps.get(1).localPath);
        assertEquals("old", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }
}
