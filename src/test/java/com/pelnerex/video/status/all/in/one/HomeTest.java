/*
 * Robolectric tests for ActivityMain's home screen. They cover the nine language tiles and their
 * counts, navigation from the tiles and the search menu item, the rating dialog shown on back, and
 * back while the drawer is open. setUp resets the ad singletons and gives each language list a
 * different size before the activity is built, so a count shown on the wrong tile fails. settle is
 * shared with DrawerTest to run the drawer's animation by hand.
 */
package com.pelnerex.video.status.all.in.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.unity.mediation.vaefr.VideoModel;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.AdConfig;
import app.ads.AdManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private ActivityMain main;

    @Before
    public void setUp() {
        AdConfig.instance = null;
        AdManager.instance = null;
        AdConfig config = AdConfig.getInstance();
        // list i of the nine gets i + 1 videos, so every tile shows a different count
        ArrayList<?>[] lists = {config.hindiVideos, config.englishVideos, config.gujaratiVideos, config.punjabiVideos,
                config.marathiVideos, config.tamilVideos, config.teluguVideos, config.kannadaVideos, config.malayalamVideos};
        for (int i = 0; i < lists.length; i++) {
            for (int j = 0; j <= i; j++) {
                ((ArrayList<VideoModel>) lists[i]).add(new VideoModel());
            }
        }
        // The counts are checked straight after setup with no refresh, so the lists must be filled
        // before the build.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    @Test
    public void showsTitleAndEveryListsCount() {
        assertEquals("Video Status", main.getSupportActionBar().getTitle());
        TextView[] counts = {main.binding.hindiVideosCount, main.binding.englishVideosCount, main.binding.gujaratiVideosCount,
                main.binding.punjabiVideosCount, main.binding.marathiVideosCount, main.binding.tamilVideosCount,
                main.binding.teluguVideosCount, main.binding.kannadaVideosCount, main.binding.malayalamVideosCount};
        for (int i = 0; i < counts.length; i++) {
            // Tile i shows i + 1, so Hindi shows "1" and Malayalam shows "9".
            assertEquals("" + (i + 1), counts[i].getText().toString());
        }
    }

    @Test
    public void tilesOpenTheirLanguageAndMenuOpensSearch() {
        View[] tiles = {main.binding.hindiLayout, main.binding.englishLayout, main.binding.gujaratiLayout, main.binding.punjabiLayout,
                main.binding.marathiLayout, main.binding.tamilLayout, main.binding.teluguLayout, main.binding.kannadaLayout,
                main.binding.malayalamLayout};
        String[] values = {"HINDI", "ENGLISH", "GUJARATI", "PUNJABI", "MARATHI", "TAMIL", "TELUGU", "KANNADA", "MALAYALAM"};
        // Each tile starts ActivityVideo with "value" set to the upper-case language name.
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityVideo.class.getName(), next.getComponent().getClassName());
            assertEquals(values[i], next.getStringExtra("value"));
        }
        // A RoboMenuItem carrying the search id is passed in directly, so no menu has to be
        // inflated.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksToRateAndOnlyExitFinishes() {
        // With the drawer closed, back shows the rate dialog instead of finishing.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks are delivered through a handler, so the looper is idled before
        // checking the result.
        ShadowLooper.idleMainLooper();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button starts nothing and leaves the activity running; only the neutral
        // button finishes it.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    /** Runs the drawer's slide animation: nothing draws frames under Robolectric. */
    static void settle(DrawerLayout drawerLayout) {
        // 20 steps of 50 ms give one second of looper time. Each computeScroll call lets the
        // drawer take one settling step.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawerLayout.computeScroll();
        }
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        // Earlier dialogs are cleared, so the null check below proves that back showed none.
        ShadowAlertDialog.reset();
        main.onBackPressed();
        settle(main.binding.drawerLayout);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
