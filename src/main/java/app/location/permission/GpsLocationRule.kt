/*
 * Implements a permission check that is met by the device's location services being switched on,
 * not by a runtime permission. It supplies two text sets for the explanation screens and requests
 * a location-settings action. It never shows a rationale and keeps no never-ask-again state.
 */
package app.location.permission

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import app.permission.PermissionActionType
import app.permission.PermissionCheck
import app.permission.PermissionModel
import app.permission.PermissionRequest
import res.ExplanationIconIds
import resources.StringIds

class GpsLocationRule(private val activity: Activity) : PermissionCheck {
            override fun getTexts(): PermissionModel {
        return PermissionModel(
            titleRes = StringIds.gpsSecondScreenTitle,
                descriptionRes = StringIds.gpsSecondScreenMessage,
                informationRes = StringIds.locationButtonText,
                imageRes = ExplanationIconIds.locationIcon,
        )
    }

    override fun getSecondaryTexts(): PermissionModel {
        return PermissionModel(
            descriptionRes = StringIds.gpsFirstScreenMessage,
            informationRes = StringIds.locationButtonText,
            imageRes = ExplanationIconIds.locationIcon,
        )
    }

    override fun shouldShowRationale(): Boolean = false

    override fun getRequest(): PermissionRequest = PermissionRequest(PermissionActionType.LOCATION)

    /**
     * Does nothing, because this check stores no refusal state that would need recording.
     */
    override fun markNeverAskAgain() = Unit

    // Satisfied when either the GPS or the network provider is available and enabled.
    override fun isGranted(): Boolean {
        // If the service is missing or is not a LocationManager, the safe cast gives null, both
        // flags below become false, and isGranted returns false.
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // isProviderEnabled is only reached for a provider that appears in allProviders on this
        // device; otherwise the flag is false.
        val hasGpsOn =
            locationManager != null && locationManager.allProviders.contains(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val hasNetworkOn =
            locationManager != null && locationManager.allProviders.contains(LocationManager.NETWORK_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return hasGpsOn || hasNetworkOn
    }
}
