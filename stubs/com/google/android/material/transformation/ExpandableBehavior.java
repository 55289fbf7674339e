package com.google.android.material.transformation;

import android.view.View;

/**
 * Stand-in for material's ExpandableBehavior: currentState is its current expanded state, and
 * onExpandedStateChange applies a state; e.e.b.a.transform.ExpandOnPreDrawListener uses both.
 */
public abstract class ExpandableBehavior {
    public int currentState;

    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
