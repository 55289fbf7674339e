/*
 * Update listener that invalidates the given view on each animation frame, so the view redraws
 * while the animation runs. The behavior argument is not kept.
 */
package e.e.b.a.transform;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public FabRevealUpdateListener(FabTransformationBehavior behavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.invalidate();
    }
}
