/*
 * Parcelable.Creator for ActivityTransitionEvent: reads ids 1 and 2 as ints and id 3 as a long
 * until end, passes any other id to SafeParcelReader.L, then constructs the event.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransitionEvent;

public final class ActivityTransitionEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        long tId = 0L;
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
                case 3:
                    tId = SafeParcelReader.H(parcel, elem);
                    break;
                default:
                    SafeParcelReader.L(parcel, elem);
            }
        }

        SafeParcelReader.t(parcel, end);
        // The constructor takes id 1, id 2, then id 3, even though tId is declared first. Absent
        // ids leave their values at 0.
        return new ActivityTransitionEvent(aId, cId, tId);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array whose elements all start as null.
        return new ActivityTransitionEvent[size];
    }
}
