/*
 * Parcelable.Creator for ActivityTransitionRequest. Until end, it reads id 1 as a list of
 * ActivityTransition, ids 2 and 4 as strings, and id 3 as a list of ClientIdentity, each through
 * the matching SafeParcelReader call. Other ids go to SafeParcelReader.L.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.ArrayList;

public final class ActivityTransitionRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        // Each local stays null if its id is missing, so a parcel with only id 1 gives a request
        // with null tag, clients and tag2.
        ArrayList transitions = null;
        String tag = null;
        ArrayList clients = null;
        String tag2 = null;

        while(parcel.dataPosition() < end) {
            int elem = SafeParcelReader.C(parcel);
            switch(SafeParcelReader.u(elem)) {
                case 1:
                    transitions = SafeParcelReader.s(parcel, elem, ActivityTransition.CREATOR);
                    break;
                case 2:
                    tag = SafeParcelReader.o(parcel, elem);
                    break;
                case 3:
                    clients = SafeParcelReader.s(parcel, elem, ClientIdentity.CREATOR);
                    break;
                case 4:
                    tag2 = SafeParcelReader.o(parcel, elem);
                    break;
                default:
                    SafeParcelReader.L(parcel, elem);
            }
        }

        SafeParcelReader.t(parcel, end);
        // tag and tag2 are both strings, so only their position here ties them to ids 2 and 4.
        return new ActivityTransitionRequest(transitions, tag, clients, tag2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionRequest[size];
    }
}
