/*
 * Callback base class with empty default bodies, so a subclass overrides only onLocationResult,
 * only onLocationAvailability, or both.
 */
package location;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback {
    public void onLocationResult(@RecentlyNonNull LocationResult result) {
    }

    public void onLocationAvailability(@RecentlyNonNull LocationAvailability locationAvailability) {
    }
}
