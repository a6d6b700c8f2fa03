package location;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

/**
 * Listener type that FusedLocationApi takes both for requesting and for removing updates.
 */
public interface LocationListener2 {
    /**
     * Called when the location has changed.
     *
     * @param location The new location.
     */
    void onLocationChanged(@RecentlyNonNull Location location);
}
