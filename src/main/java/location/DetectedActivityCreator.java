/*
 * Parcelable.Creator for DetectedActivity: reads ids 1 and 2 as ints until end, passes any other
 * id to SafeParcelReader.L, and builds the activity from the two values.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.DetectedActivity;

public final class DetectedActivityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        int aId = 0;
        int cId = 0;

        while(parcel.dataPosition() < end) {
            int elem = SafeParcelReader.C(parcel);
            switch(SafeParcelReader.u(elem)) {
                case 1:
                    aId = SafeParcelReader.E(parcel, elem);
                    break;
                case 2:
                    cId = SafeParcelReader.E(parcel, elem);
                    break;
                default:
                    SafeParcelReader.L(parcel, elem);
            }
        }

        SafeParcelReader.t(parcel, end);
        // Both values are ints, so id 1 must stay first. A parcel with only id 1, set to 3, gives
        // DetectedActivity(3, 0).
        return new DetectedActivity(aId, cId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DetectedActivity[size];
    }
}
