/*
 * Opens a store listing for the app at a fixed position in a shared list when a view is clicked,
 * trying a market: link first and falling back to a web link.
 */
package app.ads;

import ads.unity.mediation.vaefr.App;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

public class AppClickListener implements View.OnClickListener {
	public final ArrayList<App> apps;
	public final int index;
	public final Context context;
    
    public AppClickListener(ArrayList<App> apps, int index, Context context) {
        this.apps = apps;
        this.index = index;
        this.context = context;
    }
    
	@Override
	public void onClick(View view) {
		try {
			// Tries the Play Store app first via a market: link for the app at index.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps.get(index).getPackageName()));
			context.startActivity(intent);
		} catch(ActivityNotFoundException e) {
			// Runs only when no activity handles the market: link; a failure to start this web
			// intent is not caught here.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + apps.get(index).getPackageName())));
		}
	}
}
