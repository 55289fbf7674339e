package com.google.android.material.expandable;

/**
 * Stand-in for material's ExpandableWidget: only isExpanded, which
 * e.e.b.a.transform.ExpandOnPreDrawListener calls.
 */
public interface ExpandableWidget {
    boolean isExpanded();
}
