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
            activity.downloadTask.cancel( true );
        }
        try {
            // Missing folders are created, so the path below always has a parent.
            final File file = new File(Environment.getExternalStorageDirectory(), activity.config.folderName );
            if (!file.exists()) {
                file.mkdirs();
            }
            // Overwrites the activity's downloadPath with <storage>/<folderName>/<fileName>.
            activity.downloadPath = file.getPath() + File.separator + activity.fileName;
            if (new File( activity.downloadPath).exists()) {
                new File( activity.downloadPath).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {
            activity.downloadDialog.dismiss();
        }
    }
}
