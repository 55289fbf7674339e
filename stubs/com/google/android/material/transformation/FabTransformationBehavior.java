package com.google.android.material.transformation;

/**
 * Stand-in for material's FabTransformationBehavior: the e.e.b.a.transform listeners only take it
 * as a constructor argument.
 */
public class FabTransformationBehavior {
}
