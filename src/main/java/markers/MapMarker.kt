package markers

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import mapicons.MarkerIconFactory
import trackerkinds.TrackerKind

/**
 * A selling point's marker on the map: its title is the store name, its snippet the address.
 */
typealias MapMarker = Marker

fun MapMarker.address(): String? = snippet

fun MapMarker.applyTracker(tracker: MarkerTracker) {
    tracker.apply(this)
}

/**
 * Gives a marker the icon of one selection state.
 */
class MarkerTracker(private val icon: BitmapDescriptor) {

    fun apply(marker: MapMarker) {
        marker.setIcon(icon)
    }
}

object MarkerTrackerFactory {

    fun create(kind: TrackerKind): MarkerTracker = MarkerTracker(MarkerIconFactory.create(kind.iconRes))
}
