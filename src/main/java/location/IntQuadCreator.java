/*
 * Parcelable.Creator for zzbx: reads ids 1 to 4 as ints until end, passes other ids to
 * SafeParcelReader.L, and builds a zzbx from the four values.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzbx;

public final class IntQuadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        // Each value stays 0 if its id is absent, so a parcel with only ids 1 and 3, set to 5 and
        // 7, yields zzbx(5, 0, 7, 0).
        int aId = 0;
        int cId = 0;
        int kId = 0;
        int wId = 0;

        int elem;
        while(parcel.dataPosition() < end) {
            elem = SafeParcelReader.C(parcel);
            switch(SafeParcelReader.u(elem)) {
                case 1:
                    aId = SafeParcelReader.E(parcel, elem);
                    continue;
                case 2:
                    cId = SafeParcelReader.E(parcel, elem);
                    continue;
                case 3:
                    kId = SafeParcelReader.E(parcel, elem);
                    continue;
                case 4:
                    wId = SafeParcelReader.E(parcel, elem);
                    continue;
                default:
                    SafeParcelReader.L(parcel, elem);
            }
        }

        SafeParcelReader.t(parcel, end);
        // All four values are ints, so the argument order is the only link to the ids.
        return new zzbx(aId, cId, kId, wId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbx[size];
    }
}
