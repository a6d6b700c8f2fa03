/*
 * Parcelable.Creator for LocationSettingsResult: id 1 is read as a Status and id 2 as
 * LocationSettingsStates, each with its own CREATOR. Other ids go to SafeParcelReader.L, and
 * reading stops at end.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.M(parcel);
      // Both stay null when their id is absent, so a parcel with no entries yields
      // LocationSettingsResult(null, null).
      Status status = null;
      LocationSettingsStates states = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.C(parcel);
         switch(SafeParcelReader.u(header)) {
         case 1:
            status = SafeParcelReader.n(parcel, header, Status.CREATOR);
            break;
         case 2:
            states = SafeParcelReader.n(parcel, header, LocationSettingsStates.CREATOR);
            break;
         default:
            SafeParcelReader.L(parcel, header);
         }
      }

      SafeParcelReader.t(parcel, end);
      // Status comes first here, matching id 1.
      return new LocationSettingsResult(status, states);
   }

   @Override
   public final Object[] newArray(int size) {
      return new LocationSettingsResult[size];
   }
}
