/*
 * Dialog button handler on the splash screen that opens the app's store listing for its own
 * package name, then finishes the splash activity.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnerex.video.status.all.in.one.ActivitySplash;

public class SplashRateListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public SplashRateListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which ) {
        try {
            final Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            final Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(rateIntent);
        }
        activity.finish();
    }
}
