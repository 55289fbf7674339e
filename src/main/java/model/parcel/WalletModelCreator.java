/*
 * Parcelable creator that rebuilds WalletModel objects from a Parcel and allocates WalletModel
 * arrays for reads of typed arrays.
 */
package model.parcel;

import ads.unity.mediation.vaefr.WalletModel;

import android.os.Parcel;
import android.os.Parcelable;

public final class WalletModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {return new WalletModel(in);}

    @Override
    public Object[] newArray(int size) {
        return new WalletModel[size];
    }
}
