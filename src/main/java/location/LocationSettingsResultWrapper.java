/*
 * Wraps a LocationSettingsResult for the oe.e_2 superclass; it is the result type of
 * LocationSettingsClient.checkLocationSettings.
 */
package location;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsResultWrapper extends oe.e_2<LocationSettingsResult> {
   public LocationSettingsResultWrapper(@RecentlyNonNull LocationSettingsResult result) {
      super(result);
   }
}
