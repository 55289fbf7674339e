/*
 * Runs DataLoadTask end to end against a local BackendServer and reads the outcome from result,
 * which the listener sets to the body on success or to the text failure.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.unity.mediation.vaefr.VideoModel;

import android.os.Looper;

import app.ads.AdConfig;
import app.ads.AdManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The catalogue from the backend stand-in into AdConfig's lists, and the failures.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLoadTaskTest {
    BackendServer backend;
    String result;

    @Before
    public void setUp() throws Exception {
        AdConfig.instance = null;
        AdManager.instance = null;
        // Running tasks inline makes doInBackground finish inside execute, so only onPostExecute
        // is left queued on the main looper, and load runs it by idling the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        backend = BackendServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    void load(String url) {
        // Cleared first so that a result from the previous load cannot satisfy the next assertion.
        result = null;
        new DataLoadTask(RuntimeEnvironment.getApplication(), url, new DataLoadTask.Listener() {
            @Override
            public void onSuccess(String body) {
                result = body;
            }

            @Override
            public void onFailure() {
                result = "failure";
            }
        }).execute();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void catalogueFillsTheListOfEachTileAndSearch() {
        load(backend.url("catalogue.json"));
        assertTrue(result.contains("\"Sunrise.mp4\""));
        AdConfig config = AdConfig.getInstance();
        // The expected counts 2 + 1 + 1 + 1 add up to the 5 entries in allVideos, and gujarati
        // gets none.
        assertEquals(2, config.hindiVideos.size());
        assertEquals(1, config.englishVideos.size());
        assertEquals(1, config.punjabiVideos.size());
        assertEquals(1, config.malayalamVideos.size());
        assertEquals(0, config.gujaratiVideos.size());
        assertEquals(5, config.allVideos.size());
        VideoModel first = config.hindiVideos.get(0);
        // name carries the image address and thumbnail the video address, as DataLoadTask maps the
        // catalogue fields.
        assertEquals(backend.url("thumbs/sunrise.png"), first.getName());
        assertEquals(backend.url("videos/sunrise.mp4"), first.getThumbnail());
        assertEquals("Sunrise.mp4", first.getPath());
        assertEquals(1, first.getType());

        // A second load replaces the lists.
        load(backend.url("catalogue.json"));
        // Still 5, not 10, because each successful parse clears every list before refilling it.
        assertEquals(5, config.allVideos.size());
    }

    @Test
    public void badBodyMissingFileOrNoServerFails() {
        load(backend.url("catalogue.json"));
        // config.json is JSON without "videos": the lists keep what they had.
        load(backend.url("config.json"));
        assertEquals("failure", result);
        assertEquals(5, AdConfig.getInstance().allVideos.size());

        // Each of the last two loads must end in onFailure: first a file the backend does not
        // have, then the same catalogue address once the server has stopped.
        load(backend.url("missing.json"));
        assertEquals("failure", result);

        String url = backend.url("catalogue.json");
        backend.stop();
        load(url);
        assertEquals("failure", result);
    }
}
