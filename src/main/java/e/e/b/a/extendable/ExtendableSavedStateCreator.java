/*
 * Parcelable creator that rebuilds ExtendableSavedState from a parcel, passing the given class
 * loader or null when none is supplied. It also allocates typed arrays of that state.
 */
package e.e.b.a.extendable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.stateful.ExtendableSavedState;

public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new ExtendableSavedState(in, null, null);
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return new ExtendableSavedState(in, loader, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
