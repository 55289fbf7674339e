package app.status.video.main.view.common.ui;

import android.content.DialogInterface;

import com.pelnerex.video.status.all.in.one.ActivitySaved;

import java.io.File;

/**
 * The delete dialog's YES: removes the saved file of the row at position, whose name holds the
 * file's absolute path, then reloads the list.
 */
public class DeleteVideoClickListener implements DialogInterface.OnClickListener {
    public final ActivitySaved activity;
    public final int position;

    public DeleteVideoClickListener(ActivitySaved activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new File(activity.videos.get(position).getName()).delete();
        ActivitySaved.reloadVideos(activity);
    }
}
