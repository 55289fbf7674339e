package com.google.android.material.behavior;

/**
 * Stand-in for material's SwipeDismissBehavior: only the setters e.e.b.a.swipe.SwipeTouchHandler
 * calls. It keeps no state.
 */
public class SwipeDismissBehavior<V> {
    public void setStartAlphaSwipeDistance(float fraction) {
    }

    public void setEndAlphaSwipeDistance(float fraction) {
    }

    public void setSwipeDirection(int direction) {
    }
}
