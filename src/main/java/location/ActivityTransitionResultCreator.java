/*
 * Parcelable.Creator for ActivityTransitionResult: id 1 is read as a list built with
 * ActivityTransitionEvent.CREATOR and id 2 as a Bundle. Other ids go to SafeParcelReader.L, and
 * the loop stops at end.
 */
package location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

public final class ActivityTransitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        // Despite its name, cId holds the event list. Both locals stay null when their id is
        // absent.
        ArrayList cId = null;
        Bundle extras = null;

        while(parcel.dataPosition() < end) {
            int elem = SafeParcelReader.C(parcel);
            switch(SafeParcelReader.u(elem)) {
                case 1:
                    cId = SafeParcelReader.s(parcel, elem, ActivityTransitionEvent.CREATOR);
                    break;
                case 2:
                    extras = SafeParcelReader.f(parcel, elem);
                    break;
                default:
                    SafeParcelReader.L(parcel, elem);
            }
        }

        SafeParcelReader.t(parcel, end);
        // A parcel with no entries yields a result built from a null list and a null bundle.
        return new ActivityTransitionResult(cId, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionResult[size];
    }
}
