package com.google.android.material.stateful;

import android.os.Parcel;

/**
 * Stand-in for material's ExtendableSavedState (kept private by the library): only the parcel
 * constructor that e.e.b.a.extendable.ExtendableSavedStateCreator calls.
 */
public class ExtendableSavedState {
    public ExtendableSavedState(Parcel in, ClassLoader loader, Object unused) {
    }
}
