/*
 * Dialog button handler that opens the app's store listing, with the address built from the
 * activity's own package name.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnerex.video.status.all.in.one.ActivityMain;

public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;

    public RateAppClickListener(ActivityMain activity) {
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
    }
}
