/*
 * Dialog button handler for the play screen whose onClick does nothing; the constructor does not
 * keep the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelnerex.video.status.all.in.one.ActivityPlay;

public class PlayNoOpListener implements DialogInterface.OnClickListener {
    public PlayNoOpListener(ActivityPlay activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which ) {

    }
}
