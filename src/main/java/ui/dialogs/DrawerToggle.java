/*
 * Drawer toggle bound to a DrawerFragment. It rebuilds the host activity's options menu each time
 * the drawer finishes opening or closing. Sliding keeps the default behaviour.
 */
package ui.dialogs;

import ads.unity.mediation.vaef.DrawerFragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle extends ActionBarDrawerToggle {

    public final DrawerFragment fragment;

    public DrawerToggle(DrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // getActivity() is read at event time. invalidateOptionsMenu makes the activity prepare
        // its menu again for the new drawer state.
        fragment.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        fragment.getActivity().invalidateOptionsMenu();
    }
}
