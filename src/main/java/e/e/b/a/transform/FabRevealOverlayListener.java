/*
 * Animator listener that keeps an overlay drawable on the revealable widget only for the length of
 * an animation. It sets the drawable when the animation starts and clears it to null when the
 * animation ends. The behavior argument is not kept.
 */
package e.e.b.a.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealOverlayListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealable;
    public final Drawable overlay;

    public FabRevealOverlayListener(FabTransformationBehavior behavior, CircularRevealWidget revealable, Drawable overlayDrawable) {
        this.revealable = revealable;
        this.overlay = overlayDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after a cancel as well, so the overlay is cleared in both
        // cases.
        this.revealable.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.revealable.setCircularRevealOverlayDrawable(this.overlay);
    }
}
