/*
 * One-shot pre-draw listener that applies an expandable widget's state to its behavior just before
 * the next frame is drawn. It removes itself on the first call. It skips the update when the
 * behavior's currentState has changed since expandedState was captured.
 */
package e.e.b.a.transform;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final View anchor;
    public final ExpandableBehavior behavior;
    public final ExpandableWidget callback;
    public final int expandedState;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View anchor, int expandedState, ExpandableWidget callback) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.expandedState = expandedState;
        this.callback = callback;
    }

    @Override
    public boolean onPreDraw() {
        this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        // apply the state only if it is still the one seen when the listener was added
        if (this.behavior.currentState == this.expandedState) {
            // False for the animated flag, so the state is applied at once.
            this.behavior.onExpandedStateChange((View) this.callback, this.anchor, this.callback.isExpanded(), false);
        }
        // Returning false cancels this drawing pass.
        return false;
    }
}
