package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import d.f.g;

/**
 * Fixes the superclass type arguments to Object keys and Drawable values, and passes 10 to its
 * constructor.
 */
public final class zak extends g<Object, Drawable> {
   public zak() {
      super(10);
   }
}
