/*
 * Animator listener that widens the revealable widget's reveal radius to Float.MAX_VALUE when the
 * circular reveal ends. The reveal circle then covers the whole view. The behavior argument is not
 * kept.
 */
package e.e.b.a.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealEndListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealable;

    public FabRevealEndListener(FabTransformationBehavior behavior, CircularRevealWidget revealable) {
        this.revealable = revealable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The reveal info is read, changed and written back, because the new radius takes effect
        // only through setRevealInfo.
        CircularRevealWidget.RevealInfo revealInfo = this.revealable.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.revealable.setRevealInfo(revealInfo);
    }
}
