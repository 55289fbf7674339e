/*
 * Robolectric tests of ActivityPlay. They cover starting from a URL or an already saved copy, the
 * buffering, completion and error states, downloading behind the storage permission, cancelling a
 * download, and fullscreen on landscape. setUp grants storage permission and registers fake media
 * info for URL so ShadowMediaPlayer can prepare it. A test calls start to launch the activity,
 * then surface to make the video view open its source, and reads playback from the MediaPlayer
 * that surface returns. The download tests run real HTTP servers on loopback and poll with
 * waitFor, because the transfer runs off the main thread.
 */
package com.pelnerex.video.status.all.in.one;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.unity.mediation.exoplayer.UniversalMediaController;
import ads.unity.mediation.exoplayer.UniversalVideoView;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import app.ads.AdConfig;
import app.ads.AdManager;
import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * No server is started at this address; ShadowMediaPlayer serves it from the media info
     * registered in setUp.
     */
    static final String URL = "http://127.0.0.1:1/videos/ocean.mp4";
    Application app;
    File dir;

    @Before
    public void setUp() {
        AdConfig.instance = null;
        AdManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        // The download test denies these permissions again before it begins.
        shadowOf(app).grantPermissions(ActivityPlay.storagePermissions);
        // This is the folder where ActivityPlay looks for a local copy and saves downloads, named
        // after AdConfig's defaultTitle.
        dir = new File(Environment.getExternalStorageDirectory(), AdConfig.getInstance().defaultTitle);
        // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay, so preparing
        // finishes on the next idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    ActivityPlay start(String url, String title) {
        // "HINDI" carries the URL and "GUJARATI" the title, which is also the file name looked for
        // in dir.
        Intent intent = new Intent(app, ActivityPlay.class).putExtra("HINDI", url).putExtra("GUJARATI", title);
        ActivityPlay activity = Robolectric.buildActivity(ActivityPlay.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Creates the video view's surface, which opens its path, and lets it prepare. */
    MediaPlayer surface(ActivityPlay activity) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(activity.binding.videoView)).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback plays the role of the system
        // creating the surface; without it the view never opens its path.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        shadowOf(getMainLooper()).idle();
        return UniversalVideoView.getMediaPlayer(activity.binding.videoView);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop polls up to 500 times at 20 ms each, about ten seconds, idling the main looper
        // each round so results posted back from the worker thread are delivered. The final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startPlaysUrlOrLocalCopyAndPrepareHidesLoading() throws Exception {
        ActivityPlay activity = start(URL, "clip.mp4");
        assertEquals("clip.mp4", activity.getSupportActionBar().getTitle());
        assertEquals("clip.mp4", activity.binding.mediaController.title.getText().toString());
        // With no saved copy, download is offered and share is hidden.
        assertTrue(activity.downloadItem.isVisible());
        assertFalse(activity.shareItem.isVisible());
        MediaPlayer mp = surface(activity);
        assertEquals(DataSource.toDataSource(URL), shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());
        assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
        assertEquals(View.GONE, activity.binding.loadingOverlay.getVisibility());

        File local = new File(dir, "clip.mp4");
        Files.write(local.toPath(), new byte[]{1});
        // A one-byte file named like the title makes the next start play the local path instead of
        // the URL and swap the menu to share. Its media info must be registered too, or the shadow
        // player could not prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = start(URL, "clip.mp4");
        assertEquals(DataSource.toDataSource(local.getPath()), shadowOf(surface(activity)).getDataSource());
        assertFalse(activity.downloadItem.isVisible());
        assertTrue(activity.shareItem.isVisible());
    }

    @Test
    public void bufferingCompletionAndErrorShowTheirStates() {
        ActivityPlay activity = start(URL, "clip.mp4");
        MediaPlayer mp = surface(activity);
        UniversalMediaController controller = activity.binding.mediaController;
        // Buffering start shows both the activity's indicator and the controller's loading view,
        // and buffering end hides both.
        shadowOf(mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertEquals(View.VISIBLE, activity.binding.loadingIndicator.getVisibility());
        assertEquals(View.VISIBLE, controller.loading.getVisibility());
        shadowOf(mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
        assertEquals(View.GONE, controller.loading.getVisibility());

        // Playback is paused before completion is sent. Clicking the complete panel then restarts
        // playback, which isPlaying confirms.
        mp.pause();
        shadowOf(mp).invokeCompletionListener();
        assertEquals(View.VISIBLE, controller.complete.getVisibility());
        controller.complete.performClick();
        assertTrue(mp.isPlaying());

        // A source that cannot be opened: the error panel covers the loading views.
        String broken = "http://127.0.0.1:1/videos/missing.mp4";
        // addException makes opening this source throw the IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("no such video"));
        activity = start(broken, "missing.mp4");
        surface(activity);
        assertEquals(View.VISIBLE, activity.binding.mediaController.error.getVisibility());
        ViewGroup frame = activity.binding.videoLayout;
        // The controller must be the last child of videoLayout, so it draws above the loading
        // views.
        assertEquals(activity.binding.mediaController, frame.getChildAt(frame.getChildCount() - 1));
    }

    @Test
    public void downloadAsksPermissionThenSavesFileAndSwitchesMenu() throws Exception {
        shadowOf(app).denyPermissions(ActivityPlay.storagePermissions);
        BackendServer server = new BackendServer(0, BackendServer.FILES);
        try {
            ActivityPlay activity = start(server.url("videos/rain.mp4"), "rain.mp4");
            activity.onOptionsItemSelected(activity.downloadItem);
            // With permission denied, choosing download only requests permissions, so no task is
            // created.
            assertNull(activity.downloadTask);
            assertEquals(ActivityPlay.storagePermissions[1], shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

            shadowOf(app).grantPermissions(ActivityPlay.storagePermissions);
            // Two results of 0 (PERMISSION_GRANTED) resume the download, and the dialog shows
            // "Downloading..." at once.
            activity.onRequestPermissionsResult(0, ActivityPlay.storagePermissions, new int[]{0, 0});
            assertEquals("Downloading...", activity.progressDialog.compressingText.getText().toString());
            // The lambda needs an effectively final variable, so the activity is copied into
            // played.
            ActivityPlay played = activity;
            waitFor(() -> played.shareItem.isVisible());
            File saved = new File(dir, "rain.mp4");
            // The saved bytes must equal the file the server sent.
            assertArrayEquals(Files.readAllBytes(new File(BackendServer.FILES, "videos/rain.mp4").toPath()), Files.readAllBytes(saved.toPath()));
            assertFalse(activity.downloadItem.isVisible());
            assertFalse(activity.progressDialog.isShowing());
            assertEquals(100, activity.progressDialog.progressBar.progress);
            // Once done, the dialog is dismissed at 100 percent and the toast shows the full saved
            // path.
            assertEquals("Saved at: " + saved.getPath(), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void closingProgressAsksAndCancelDeletesPartialFile() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // The server announces 1000 bytes but sends only 100, then blocks until release. The
        // download therefore stalls at 100 / 1000 = 10 percent with a partial file on disk.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 1000);
            exchange.getResponseBody().write(new byte[100]);
            exchange.getResponseBody().flush();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            // The exchange is closed even when the wait is interrupted or times out.
            exchange.close();
        });
        server.start();
        try {
            ActivityPlay activity = start("http://127.0.0.1:" + server.getAddress().getPort() + "/v", "slow.mp4");
            activity.onOptionsItemSelected(activity.downloadItem);
            waitFor(() -> "10".contentEquals(activity.progressDialog.percentageText.getText()));
            File partial = new File(dir, "slow.mp4");
            assertTrue(partial.exists());

            activity.progressDialog.closeButton.performClick();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do you want to cancel download this video?", shadowOf(alert).getMessage().toString());
            // Confirming cancels the task, deletes the partial file and dismisses the progress
            // dialog.
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertTrue(activity.downloadTask.isCancelled());
            assertFalse(partial.exists());
            assertFalse(activity.progressDialog.isShowing());
        } finally {
            // Releasing in finally unblocks the handler, so the server can stop even after a
            // failed assertion.
            release.countDown();
            server.stop(0);
        }
    }

    @Test
    public void landscapeGoesFullscreenAndBackLeavesIt() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before start, so it already exists when the activity is
        // launched.
        shadowOf(sensors).addSensor(accelerometer);
        ActivityPlay activity = start(URL, "clip.mp4");
        surface(activity);
        // Gravity along x: the device lies on its side.
        SensorEventBuilder landscape = SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0, 0});
        // About 9.8 along x means the device lies on its side. That gives fullscreen, a hidden
        // toolbar and a sensor-landscape orientation request.
        shadowOf(sensors).sendSensorEventToListeners(landscape.build());
        assertTrue(activity.isFullScreen);
        assertEquals(View.GONE, activity.binding.toolbar.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        activity.onBackPressed();
        // The first back only leaves fullscreen and returns to portrait; it does not finish the
        // activity.
        assertFalse(activity.isFullScreen);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.binding.toolbar.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Still on its side: fullscreen waits until the device has been upright.
        shadowOf(sensors).sendSensorEventToListeners(landscape.setValues(new float[]{9.7f, 0, 0}).build());
        assertFalse(activity.isFullScreen);

        activity.onBackPressed();
        // Outside fullscreen, back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
