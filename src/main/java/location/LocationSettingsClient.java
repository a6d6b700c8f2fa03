/*
 * Settings client bound to LocationServices.API for an Activity. checkLocationSettings wraps the
 * request in a LocationSettingsRequestCall, runs it through the chained builder, hands the result
 * to d, and returns a bg.j_2 of LocationSettingsResultWrapper.
 */
package location;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationSettingsRequest;

public class LocationSettingsClient extends com.google.android.gms.common.api.b_2<Api.d_2.c_2> {
   public LocationSettingsClient(@RecentlyNonNull Activity activity) {
      super(activity, LocationServices.API, Api.d_2.P, com.google.android.gms.common.api.b_2.a_2.c);
   }

   @RecentlyNonNull
   public bg.j_2<LocationSettingsResultWrapper> checkLocationSettings(@RecentlyNonNull LocationSettingsRequest locationSettingsRequest) {
      return this.d(com.google.android.gms.common.api.internal.f_2.a().b(new LocationSettingsRequestCall(locationSettingsRequest)).e(2426).a());
   }
}
