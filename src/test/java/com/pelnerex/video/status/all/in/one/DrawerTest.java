/*
 * Robolectric tests for the drawer fragment inside ActivityMain. They cover each row click, the
 * fallbacks used when no app handles share or the store link, the toggle arrow following the
 * drawer, and the ad that fills in after a delay. setUp clears the AdConfig and AdManager
 * singletons and builds a fresh activity for every test, so no state carries over between tests.
 * One popup app with a logo address nothing serves is added before the activity is built.
 */
package com.pelnerex.video.status.all.in.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.unity.mediation.vaef.DrawerFragment;
import ads.unity.mediation.vaefr.App;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;

import app.ads.AdConfig;
import app.ads.AdManager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private ActivityController<ActivityMain> controller;
    private ActivityMain main;
    private DrawerFragment drawer;

    @Before
    public void setUp() {
        AdConfig.instance = null;
        AdManager.instance = null;
        App app = new App();
        app.setPackageName("com.example.popup");
        app.setLogo("http://127.0.0.1:1/logo.png");
        // The popup app has to be in the config before buildActivity, because setup runs against
        // whatever the config holds at that moment.
        AdConfig.getInstance().popupApps.add(app);
        controller = Robolectric.buildActivity(ActivityMain.class).setup();
        main = controller.get();
        drawer = main.drawerFragment;
    }

    private void openDrawer() {
        // The drawer is opened without animation and the main looper is idled, so it reaches the
        // open state at once; no frames are drawn under Robolectric.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rowsCloseTheDrawerAndOpenSavedShareAndStore() {
        openDrawer();
        drawer.binding.linear1.performClick();
        // The first row closes the drawer with an animation, so settle must run it before
        // isDrawerOpen can report false.
        HomeTest.settle(main.binding.drawerLayout);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // start that follows it.
        assertEquals(ActivitySaved.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        drawer.binding.linear2.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share is wrapped in a chooser. The real share intent sits in EXTRA_INTENT, and its text
        // ends with this package's details link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));

        drawer.binding.linear3.performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutHandlersShareToastsAndRateFallsBackToTheWebPage() {
        // With checkActivities on, starting an unresolvable intent fails. Only the http store page
        // is registered, so share has no handler and the market link cannot open, which leaves the
        // web page as the only target.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);

        drawer.binding.linear2.performClick();
        assertEquals("No Application can found", ShadowToast.getTextOfLatestToast());

        drawer.binding.linear3.performClick();
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void toggleFollowsTheDrawerAndTheAdFillsAfterTheCountdown() {
        openDrawer();
        // Arrow progress is 1 when the drawer is open and 0 when it is closed.
        assertEquals(1f, drawer.drawerToggle.getDrawerArrowDrawable().getProgress(), 0f);
        main.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0f, drawer.drawerToggle.getDrawerArrowDrawable().getProgress(), 0f);

        // Home turned 1 s after it opens: the first drawer's countdown dies with its view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity, so main and drawer must be read again; the
        // old references point at the destroyed instance.
        main = controller.configurationChange(landscape).get();
        drawer = main.drawerFragment;

        assertEquals(0, drawer.binding.adContainer.getChildCount());
        // The new drawer's container is empty right after recreation and holds an ImageView only
        // after six more seconds of looper time.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(drawer.binding.adContainer.getChildCount() > 0);
        assertTrue(drawer.binding.adContainer.getChildAt(0) instanceof ImageView);
    }
}
