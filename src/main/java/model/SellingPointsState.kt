package model

import android.location.Location
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Selling points found around the user's location, ready to be drawn on the map.
 */
data class SellingPointsState(
    val markers: List<MarkerOptions>,
    val location: Location,
)
