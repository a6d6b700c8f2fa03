/*
 * Parcelable.Creator that rebuilds an ActivityRecognitionResult from a parcel. It reads tagged
 * entries until the data position reaches end and stores ids 1 to 5 in locals. Any other id goes
 * to SafeParcelReader.L. It then builds the result from the locals.
 */
package location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        // A local keeps its default when its id never appears: a parcel carrying only id 4 yields
        // a null list, both longs 0 and a null bundle.
        ArrayList arrayList = null;
        long tId = 0L;
        long eId = 0L;
        int cId = 0;
        Bundle bundle = null;

        int elem;
        while(parcel.dataPosition() < end) {
            elem = SafeParcelReader.C(parcel);
            switch(SafeParcelReader.u(elem)) {
                case 1:
                    arrayList = SafeParcelReader.s(parcel, elem, DetectedActivity.CREATOR);
                    continue;
                case 2:
                    tId = SafeParcelReader.H(parcel, elem);
                    continue;
                case 3:
                    eId = SafeParcelReader.H(parcel, elem);
                    continue;
                case 4:
                    cId = SafeParcelReader.E(parcel, elem);
                    continue;
                case 5:
                    bundle = SafeParcelReader.f(parcel, elem);
                    continue;
                default:
                    SafeParcelReader.L(parcel, elem);
            }
        }

        SafeParcelReader.t(parcel, end);
        // Ids 2 and 3 are both longs, so swapping their cases or these arguments would still
        // compile but mix up the two values.
        return new ActivityRecognitionResult(arrayList, tId, eId, cId, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}
