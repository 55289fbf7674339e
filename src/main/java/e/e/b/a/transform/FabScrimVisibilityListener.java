/*
 * Animator listener for a scrim view. When expanding, it makes the view visible at the start of
 * the animation. When collapsing, it sets the view to INVISIBLE only after the animation ends, so
 * the view stays shown while it animates out.
 */
package e.e.b.a.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.transformation.FabTransformationScrimBehavior;

public class FabScrimVisibilityListener extends AnimatorListenerAdapter {

    public final boolean expand;
    public final View view;

    public FabScrimVisibilityListener(FabTransformationScrimBehavior behavior, boolean expanding, View view) {
        this.expand = expanding;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.expand) {
            this.view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.expand) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
