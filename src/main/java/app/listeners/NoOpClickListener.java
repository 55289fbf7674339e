/*
 * Dialog button handler for the main activity whose onClick does nothing; the constructor does not
 * keep the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelnerex.video.status.all.in.one.ActivityMain;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(ActivityMain activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which ) {

    }
}
