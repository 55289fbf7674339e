/*
 * Parcelable creator that rebuilds VideoModel objects from a Parcel and allocates VideoModel
 * arrays for typed-array reads.
 */
package model.parcel;

import ads.unity.mediation.vaefr.VideoModel;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {return new VideoModel(in); }

    @Override
    public Object[] newArray(int size) {
        return new VideoModel[size];
    }
}
