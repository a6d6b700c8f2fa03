package markermapping

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import fr.taltanix.apps.maitre.myspace.selling.model.Geolocation

/**
 * One marker per selling point; CX is the latitude and CY the longitude, as sent in the search.
 * Points whose coordinates are missing or unreadable are left out.
 */
fun toMarkerOptions(geolocations: List<Geolocation>, icon: BitmapDescriptor): List<MarkerOptions> =
    geolocations.mapNotNull { geolocation ->
        val latitude = geolocation.cx?.replace(',', '.')?.toDoubleOrNull() ?: return@mapNotNull null
        val longitude = geolocation.cy?.replace(',', '.')?.toDoubleOrNull() ?: return@mapNotNull null

        MarkerOptions()
            .position(LatLng(latitude, longitude))
            .title(geolocation.enseigne)
            .snippet(listOfNotNull(geolocation.adresse, geolocation.ville).joinToString(" "))
            .icon(icon)
    }
