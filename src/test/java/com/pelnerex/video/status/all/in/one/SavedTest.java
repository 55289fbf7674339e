/*
 * Robolectric tests of ActivitySaved, which lists the files in the save folder (external storage
 * plus AdConfig's defaultTitle) newest first, with promo entries mixed in. Each test creates files
 * with set modification times through save, opens the activity, and checks the entry list, the
 * empty state, the row click that starts ActivityPlay and the delete confirmation.
 */
package com.pelnerex.video.status.all.in.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.video.adapter.SavedThumbnailListener;
import app.video.adapter.SavedVideoAdapter;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    private File folder;

    @Before
    public void setUp() {
        AdConfig.instance = null;
        AdManager.instance = null;
        folder = new File(Environment.getExternalStorageDirectory(), AdConfig.getInstance().defaultTitle);
    }

    /** Saves count files, the first the oldest, and one folder that must not be listed. */
    private void save(int count) throws IOException {
        // mkdirs also creates the save folder itself. The sub folder sits among the files, so the
        // entry counts show that folders are skipped.
        new File(folder, "sub").mkdirs();
        for (int i = 0; i < count; i++) {
            File file = new File(folder, "video" + i + ".mp4");
            file.createNewFile();
            // Times are 1,000,000 ms, 1,001,000 ms and so on, so the file with the highest number
            // is the newest.
            file.setLastModified(1_000_000L + i * 1000L);
        }
    }

    private ActivitySaved open() {
        return Robolectric.buildActivity(ActivitySaved.class).setup().get();
    }

    @Test
    public void listsFilesNewestFirstWithAdEntries() throws IOException {
        save(3);
        ActivitySaved saved = open();
        // Three files plus one paypal promo at the end give 4 entries. Each entry's path holds the
        // file name and its name holds the absolute path.
        assertEquals(4, saved.videos.size());
        assertEquals("video2.mp4", saved.videos.get(0).getPath());
        assertEquals("video0.mp4", saved.videos.get(2).getPath());
        assertEquals(new File(folder, "video2.mp4").getAbsolutePath(), saved.videos.get(0).getName());
        assertEquals("paypal", saved.videos.get(3).getPath());
        assertEquals(View.VISIBLE, saved.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, saved.binding.noDataText.getVisibility());
        ShadowLooper.idleMainLooper();
        SavedVideoAdapter.SavedViewHolder row = (SavedVideoAdapter.SavedViewHolder) saved.binding.recyclerView.findViewHolderForAdapterPosition(0);
        // The row title drops the ".mp4" extension.
        assertEquals("video2", row.binding.title.getText().toString());
        // Once the thumbnail is in, the spinner goes and the play icon shows.
        new SavedThumbnailListener(row).onResourceReady(null, null, null, false, true);
        assertEquals(View.GONE, row.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, row.binding.playIcon.getVisibility());

        row.binding.cardLayout.performClick();
        Intent play = shadowOf(saved).getNextStartedActivity();
        assertEquals(ActivityPlay.class.getName(), play.getComponent().getClassName());
        // The player receives the file name under "GUJARATI", the absolute path under "HINDI" and
        // the label "Saved" under "MALAYALAM".
        assertEquals("video2.mp4", play.getStringExtra("GUJARATI"));
        assertEquals(saved.videos.get(0).getName(), play.getStringExtra("HINDI"));
        assertEquals("Saved", play.getStringExtra("MALAYALAM"));
    }

    @Test
    public void adsGoEverySeventhPlaceAlternating() throws IOException {
        save(14);
        ActivitySaved saved = open();
        // 14 files become 16 entries: files at indices 0–6, 8–13 and 15, with promos at 7 (paypal)
        // and 14 (paytm).
        assertEquals(16, saved.videos.size());
        assertEquals("paypal", saved.videos.get(7).getPath());
        assertEquals("paytm", saved.videos.get(14).getPath());
        assertEquals(2, saved.videos.get(14).getType());
    }

    @Test
    public void emptyOrMissingFolderShowsTheEmptyText() {
        // With no folder at all, the list is hidden and the empty text is shown.
        ActivitySaved saved = open();
        assertEquals(View.GONE, saved.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, saved.binding.noDataText.getVisibility());
        folder.mkdirs();
        // loadVideos can be called again. An existing but empty folder yields no entries, not even
        // a promo.
        saved.loadVideos();
        assertEquals(0, saved.videos.size());
        assertEquals(View.VISIBLE, saved.binding.noDataText.getVisibility());
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheFile() throws IOException {
        save(2);
        ActivitySaved saved = open();
        File newest = new File(saved.videos.get(0).getName());

        // onDeleteClick(0) asks first; the negative button keeps the file.
        saved.onDeleteClick(0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(newest.exists());

        // The looper is idled again so the list is laid out before its holder is looked up.
        ShadowLooper.idleMainLooper();
        saved.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_icon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(newest.exists());
        // The list is rebuilt after deletion: the remaining file plus one promo make 2 entries.
        assertEquals(2, saved.videos.size());
        assertEquals("video0.mp4", saved.videos.get(0).getPath());
    }
}
