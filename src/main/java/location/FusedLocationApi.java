/*
 * Deprecated location API that takes a GoogleApiClient on each call. It starts and stops updates
 * for a LocationListener2, each returning an oe.c_2 of Status, and reads the last location
 * directly. LocationServices.FUSED_LOCATION_API holds an if_.g0_2 typed as this interface.
 */
package location;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

@Deprecated
public interface FusedLocationApi {
    @RecentlyNonNull
    oe.c_2<Status> requestLocationUpdates(@RecentlyNonNull GoogleApiClient apiClient, @RecentlyNonNull LocationRequest request, @RecentlyNonNull LocationListener2 listener);

    @RecentlyNonNull
    oe.c_2<Status> removeLocationUpdates(@RecentlyNonNull GoogleApiClient apiClient, @RecentlyNonNull LocationListener2 listener);

    @RecentlyNonNull
    Location getLastLocation(@RecentlyNonNull GoogleApiClient apiClient);
}
