/*
 * Configures a SwipeDismissBehavior and links touches on a snackbar view to the shared
 * SnackbarManager. A press inside the view pauses its timeout, and lifting or cancelling the touch
 * resumes it. The listener field selects which record may be paused or resumed; while it is null,
 * pause and resume change nothing.
 */
package e.e.b.a.swipe;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeTouchHandler {

    public SnackbarManager.DismissCallback listener;

    public SwipeTouchHandler(SwipeDismissBehavior<?> swipeBehavior) {
        // The view starts to fade after a swipe of 0.1 of its width and is fully faded at 0.6.
        swipeBehavior.setStartAlphaSwipeDistance(0.1F);
        swipeBehavior.setEndAlphaSwipeDistance(0.6F);
        swipeBehavior.setSwipeDirection(0);
    }

    /**
     * Only SwipeableView instances are handled.
     */
    public boolean canSwipeView(View view) {
        return view instanceof SwipeableView;
    }

    public void onTouchEvent(CoordinatorLayout parent, View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN) {
            // up or cancel: let the dismiss timeout run again
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (SnackbarManager.instance == null) {
                    SnackbarManager.instance = new SnackbarManager();
                }
                SnackbarManager.instance.resume(this.listener);
                return;
            }
            return;
        }
        // down inside the view: hold the dismiss timeout
        if (parent.isPointInChildBounds(view, (int) event.getX(), (int) event.getY())) {
            if (SnackbarManager.instance == null) {
                SnackbarManager.instance = new SnackbarManager();
            }
            SnackbarManager.instance.pause(this.listener);
        }
    }
}
