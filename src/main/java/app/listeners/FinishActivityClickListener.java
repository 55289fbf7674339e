/*
 * Dialog button handler that closes the main activity by calling finish, whichever button index it
 * receives.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelnerex.video.status.all.in.one.ActivityMain;

public class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;

    public FinishActivityClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which ) {
        activity.finish();
    }
}
