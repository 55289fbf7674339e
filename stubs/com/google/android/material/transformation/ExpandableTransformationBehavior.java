package com.google.android.material.transformation;

import android.animation.AnimatorSet;

/**
 * Stand-in for material's ExpandableTransformationBehavior: currentAnimation is its running animation, which
 * e.e.b.a.transform.ExpandAnimationEndListener clears.
 */
public class ExpandableTransformationBehavior {
    public AnimatorSet currentAnimation;
}
