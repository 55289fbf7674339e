/*
 * Dialog button handler for the saved-videos screen whose onClick does nothing; the constructor
 * does not keep the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelnerex.video.status.all.in.one.ActivitySaved;

public class SavedNoOpListener implements DialogInterface.OnClickListener {
    public SavedNoOpListener(ActivitySaved activitySaved) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which ) {

    }
}
