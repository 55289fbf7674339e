package com.google.android.material.transformation;

/**
 * Stand-in for material's FabTransformationScrimBehavior: e.e.b.a.transform.FabScrimVisibilityListener
 * only takes it as a constructor argument.
 */
public class FabTransformationScrimBehavior {
}
