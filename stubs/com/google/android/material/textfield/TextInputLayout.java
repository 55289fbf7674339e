package com.google.android.material.textfield;

import android.os.Parcel;

/**
 * Stand-in for material's TextInputLayout: only its SavedState parcel constructor, which
 * e.e.b.a.textinput.TextInputSavedStateCreator calls.
 */
public class TextInputLayout {
    public static class SavedState {
        public SavedState(Parcel in, ClassLoader loader) {
        }
    }
}
