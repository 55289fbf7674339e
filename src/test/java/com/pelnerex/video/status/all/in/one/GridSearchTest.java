/*
 * Robolectric tests of the per-language grid (ActivityVideo) and the search screen
 * (SearchActivity), both fed from lists in a freshly reset AdConfig. The grid is opened with a
 * "value" extra that names the language, and search is driven by typing into its input. Both
 * screens start ActivityPlay with a video's fields under language-named extra keys, which
 * assertOpensPlayer checks.
 */
package com.pelnerex.video.status.all.in.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.unity.mediation.vaefr.VideoModel;

import android.content.Intent;
import android.view.View;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.video.adapter.VideoListAdapter;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GridSearchTest {

    private AdConfig config;

    private static VideoModel video(String title) {
        // The title is set into the name, thumbnail and path, each in its own form.
        VideoModel model = new VideoModel();
        model.setName("http://127.0.0.1:1/" + title + ".png");
        model.setThumbnail("http://127.0.0.1:1/" + title + ".mp4");
        model.setPath(title + ".mp4");
        model.setType(1);
        return model;
    }

    @Before
    public void setUp() {
        AdConfig.instance = null;
        AdManager.instance = null;
        config = AdConfig.getInstance();
        // Thirty-one Tamil videos are enough for the grid to insert two promo entries.
        for (int i = 0; i < 31; i++) {
            config.tamilVideos.add(video("Tamil " + i));
        }
        config.kannadaVideos.add(video("Kannada"));
        config.allVideos.add(video("Happy Birthday"));
        config.allVideos.add(video("Good Morning"));
        config.allVideos.add(video("happy new year"));
    }

    private static Intent open(String value) {
        return new Intent().putExtra("value", value);
    }

    private static void assertOpensPlayer(android.app.Activity activity, VideoModel video) {
        // The name goes out under "ENGLISH", the thumbnail under "HINDI" and the path under
        // "GUJARATI"; the keys are used as they stand.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPlay.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getName(), play.getStringExtra("ENGLISH"));
        assertEquals(video.getThumbnail(), play.getStringExtra("HINDI"));
        assertEquals(video.getPath(), play.getStringExtra("GUJARATI"));
    }

    @Test
    public void gridShowsTheLanguageShuffledWithAlternatingPromos() {
        ActivityVideo grid = Robolectric.buildActivity(ActivityVideo.class, open("TAMIL")).setup().get();
        assertEquals("Tamil Video Status", grid.getSupportActionBar().getTitle());
        // 31 videos plus 2 promos give 33 entries. The promos sit at indices 15 (paypal) and 30
        // (paytm) with type 2. Every other entry only needs to come from tamilVideos, because its
        // order is not checked.
        assertEquals(33, grid.videos.size());
        for (int i = 0; i < grid.videos.size(); i++) {
            VideoModel model = grid.videos.get(i);
            if (i == 15 || i == 30) {
                assertEquals(2, model.getType());
                assertEquals(i == 15 ? "paypal" : "paytm", model.getPath());
            } else {
                assertTrue(config.tamilVideos.contains(model));
            }
        }
        ActivityVideo kannada = Robolectric.buildActivity(ActivityVideo.class, open("KANNADA")).setup().get();
        assertEquals("Kannad Video Status", kannada.getSupportActionBar().getTitle());
        // A single Kannada video gets no promo, so the list stays at one entry.
        assertEquals(1, kannada.videos.size());
    }

    @Test
    public void tappingAVideoOpensThePlayer() {
        ActivityVideo grid = Robolectric.buildActivity(ActivityVideo.class, open("KANNADA")).setup().get();
        // Idling lets the RecyclerView lay out, so a holder exists at position 0.
        ShadowLooper.idleMainLooper();
        VideoListAdapter.VideoViewHolder holder = (VideoListAdapter.VideoViewHolder) grid.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Kannada", holder.binding.title.getText().toString());
        holder.binding.mainLinear.performClick();
        // peek leaves the intent queued for assertOpensPlayer, which pops it; "MALAYALAM" carries
        // the label "Video".
        Intent play = shadowOf(grid).peekNextStartedActivity();
        assertEquals("Video", play.getStringExtra("MALAYALAM"));
        assertOpensPlayer(grid, config.kannadaVideos.get(0));
    }

    @Test
    public void searchMatchesPathsIgnoringCaseAndClears() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.searchInput.setText("HAPPY");
        // No looper idle is needed, so the search has already run by the time setText returns.
        // "HAPPY" matches "Happy Birthday" and "happy new year" but not "Good Morning", so case is
        // ignored.
        assertEquals(2, search.results.size());
        assertEquals(View.VISIBLE, search.binding.clearButton.getVisibility());
        assertEquals(View.GONE, search.binding.noDataText.getVisibility());
        ShadowLooper.idleMainLooper();
        search.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_linear).performClick();
        // Position 1 holds the second match, "happy new year", which is allVideos index 2, so
        // results keep the list's order.
        assertOpensPlayer(search, config.allVideos.get(2));

        // Clearing empties both the input and the results, and swaps the clear button back for the
        // search icon.
        search.binding.clearButton.performClick();
        assertEquals("", search.binding.searchInput.getText().toString());
        assertEquals(0, search.results.size());
        assertEquals(View.VISIBLE, search.binding.searchIcon.getVisibility());
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());
    }

    @Test
    public void blankInputRunsNoSearchAndNoMatchShowsTheEmptyText() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.searchInput.setText("   ");
        assertEquals(View.VISIBLE, search.binding.searchIcon.getVisibility());
        // Whitespace-only input counts as blank: no search runs, so the adapter is never created.
        assertEquals(null, search.adapter);

        search.binding.searchInput.setText("cricket");
        // A query with no match leaves the results empty and shows the no-data text.
        assertEquals(0, search.results.size());
        assertEquals(View.VISIBLE, search.binding.noDataText.getVisibility());
    }
}
