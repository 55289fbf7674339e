/*
 * Dialog button handler that ends the splash activity by calling finish, whichever button was
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelnerex.video.status.all.in.one.ActivitySplash;

public class SplashExitListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public SplashExitListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which ) {
        activity.finish();
    }
}
