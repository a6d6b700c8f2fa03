/*
 * Gets a single location fix by listening to both the GPS and network providers on the main
 * looper. Each request() installs a fresh deferred, starts updates, and waits up to TIME_LIMIT for
 * whichever listener reports first. Listeners are removed in a finally block, whether the wait
 * succeeds, times out or is cancelled.
 */
package selling

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

@Suppress("DEPRECATION")
class LocationFetcher(private val manager: LocationManager) {
    /**
     * Assigned by request() before any listener is registered, so callbacks always find it
     * initialized.
     */
    private lateinit var deferred: CompletableDeferred<Location>

    private val gpsListener = ProviderListener()
    private val networkListener = ProviderListener()

    /**
     * A provider counts when the device lists it, whether or not it is currently turned on.
     */
    private fun isProviderEnabled(provider: String) = manager.allProviders.contains(provider)

    @SuppressLint("MissingPermission")
    private fun startUpdates() {
        if (isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Zero minimum time and distance ask for every update; callbacks arrive on the main
            // thread.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, gpsListener, Looper.getMainLooper())
        }

        if (isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, networkListener, Looper.getMainLooper())
        }
    }

    private fun stopUpdates() {
        if (isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            manager.removeUpdates(gpsListener)
        }

        if (isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            manager.removeUpdates(networkListener)
        }
    }

    suspend fun request(): Location {
        deferred = CompletableDeferred()
        startUpdates()
        // When TIME_LIMIT elapses first, withTimeout throws TimeoutCancellationException to the
        // caller after the finally block has stopped updates.
        return withTimeout(TIME_LIMIT) {
            try {
                deferred.await()
            } finally {
                stopUpdates()
            }
        }
    }

    inner class ProviderListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            // The first fix from either provider wins; later complete() calls on the finished
            // deferred are ignored.
            deferred.complete(location)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    companion object {
        /** Maximum time to wait for a location, in milliseconds. */
        private const val TIME_LIMIT = 20000L
    }
}
