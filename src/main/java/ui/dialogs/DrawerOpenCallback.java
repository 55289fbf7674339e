/*
 * Runnable that syncs the fragment's drawer toggle with the drawer's current state, reading
 * drawerToggle when it runs.
 */
package ui.dialogs;

import ads.unity.mediation.vaef.DrawerFragment;

public class DrawerOpenCallback implements Runnable {
    public final DrawerFragment fragment;

    public DrawerOpenCallback(DrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
