/*
 * Dialog button handler that asks the splash activity to try again by calling its retry method;
 * the button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelnerex.video.status.all.in.one.ActivitySplash;

public class SplashRetryListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public SplashRetryListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which ) {
        activity.retry();
    }
}
