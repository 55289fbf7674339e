package ui.dialogs;

import ads.unity.mediation.vaef.DrawerFragment;

import android.util.Log;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Brings the toggle's arrow position and content description in line with whether the START drawer
 * is open at the moment this runs.
 */
public class DrawerOpenCallback implements Runnable {
    public final DrawerFragment fragment;

    public DrawerOpenCallback(DrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ActionBarDrawerToggle toggle = fragment.drawerToggle;
        final DrawerLayout mDrawerLayout = toggle.mDrawerLayout;
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            toggle.setPosition(1);
        } else {
            toggle.setPosition(0);
        }
        if (toggle.mDrawerIndicatorEnabled) {
            int contentDescRes;
            DrawerArrowDrawable arrowDrawable = toggle.mSlider;
            // The description reads from the START drawer only, matching the position check above.
            contentDescRes = mDrawerLayout.isDrawerOpen(GravityCompat.START)
                    ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
            // Logs at most once per toggle, because the flag is set right after the first warning.
            if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may " +
                        "not show up because NavigationIcon is not visible. You " +
                        "may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.mWarnedForDisplayHomeAsUp = true;
            }
            toggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, contentDescRes);
        }
    }
}
