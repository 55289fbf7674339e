/*
 * Supplies the Parcelable.Creator hooks. createFromParcel hands the parcel to the support
 * ResultReceiver's own creator, and newArray allocates typed ResultReceiver arrays.
 */
package app.os.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

/**
 * Rebuilds ResultReceiver objects from a Parcel through ResultReceiver.CREATOR.
 */
public final class ResultReceiverCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      return ResultReceiver.CREATOR.createFromParcel(parcel);
   }

   @Override
   public Object[] newArray(int size) {
      return new ResultReceiver[size];
   }
}
