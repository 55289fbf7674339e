/*
 * Parcelable creator that rebuilds TextInputLayout.SavedState from a parcel, passing the given
 * class loader or null when none is supplied. It also allocates typed arrays of that state.
 */
package e.e.b.a.textinput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputSavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new TextInputLayout.SavedState(in, null);
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return new TextInputLayout.SavedState(in, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return new TextInputLayout.SavedState[size];
    }
}
