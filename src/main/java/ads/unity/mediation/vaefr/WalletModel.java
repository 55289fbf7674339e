package ads.unity.mediation.vaefr;

import android.os.Parcel;

/**
 * A wallet entry rebuilt by WalletModelCreator. Nothing reads its contents, so it keeps none.
 */
public class WalletModel {
    public WalletModel(Parcel in) {
    }
}
