/*
 * Dialog button handler for the play screen. It cancels the activity's download task if that task
 * is still running, deletes the video file under the app's folder on external storage, then closes
 * the progress dialog. It reads and writes ActivityPlay's fields directly, filePath among them.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;

import com.pelnerex.video.status.all.in.one.ActivityPlay;

import java.io.File;

public class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final ActivityPlay activity;

    public DeleteFileClickListener(ActivityPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which ) {
        // stop the running download and remove the file it was writing
        if (activity.downloadTask != null && activity.downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            // Passing true asks AsyncTask to interrupt the worker thread as well as mark the task
            // cancelled.
            activity.downloadTask.cancel( true );
        }
        try {
            final File file = new File(Environment.getExternalStorageDirectory(), activity.appConfig.defaultTitle );
            if (!file.exists()) {
                file.mkdirs();
            }
            // Overwrites the activity's filePath with <storage>/<defaultTitle>/<videoTitle>.
            activity.filePath = file.getPath() + File.separator + activity.videoTitle;
            if (new File( activity.filePath).exists()) {
                new File( activity.filePath).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
