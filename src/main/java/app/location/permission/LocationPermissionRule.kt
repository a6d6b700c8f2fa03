/*
 * Checks the fine location runtime permission and keeps a never-ask-again flag in shared
 * preferences, under a key built from the permission name. markNeverAskAgain sets the flag,
 * shouldShowRationale reads it back, and isGranted removes it once the permission is held. As a
 * result, the rationale answer resets after a grant. getRequest asks for the permission itself,
 * and the two text methods log which screen they are supplying.
 */
package app.location.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.PermissionActionType
import app.permission.PermissionCheck
import app.permission.PermissionModel
import app.permission.PermissionRequest
import di.coreComponent
import logging.AppLogger
import res.ExplanationIconIds
import resources.StringIds

class LocationPermissionRule(private val activity: Activity) : PermissionCheck {
    companion object

    private val preferences = activity.coreComponent.sharedPreferences()

    // A granted permission clears the stored "never ask again" flag.
    override fun isGranted(): Boolean {
        return (ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED).also { granted ->
            if (granted)
                // apply updates the in-memory preferences at once, so a later shouldShowRationale
                // in the same process already sees the flag as removed.
                preferences
                    .edit()
                    .remove("${Manifest.permission.ACCESS_FINE_LOCATION}NeverSharedPref")
                    .apply()
        }
    }

    /**
     * Returns the stored flag rather than the platform's rationale state, so it stays false until
     * markNeverAskAgain has run.
     */
    override fun shouldShowRationale(): Boolean {
        return preferences.getBoolean(
            "${Manifest.permission.ACCESS_FINE_LOCATION}NeverSharedPref",
            false,
        )
    }

    override fun getRequest(): PermissionRequest {
        return PermissionRequest(
            PermissionActionType.PERMISSIONS,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }

    override fun markNeverAskAgain() {
        preferences.edit()
            .putBoolean(
                "${Manifest.permission.ACCESS_FINE_LOCATION}NeverSharedPref",
                true
            )
            .apply()
    }

    override fun getTexts(): PermissionModel {
        AppLogger.tag("LocationPermissionRule").log("Location Permission second screen")
        // The values are passed by position, so they fill PermissionModel's first four constructor
        // parameters in order.
        return PermissionModel(
            StringIds.locationPermissionSecondScreenTitle,
            StringIds.locationPermissionSecondScreenMessage,
            StringIds.locationButtonText,
            ExplanationIconIds.locationIcon,
        )
    }

    override fun getSecondaryTexts(): PermissionModel {
        AppLogger.tag("LocationPermissionRule").log("Location Permission first screen")
        return PermissionModel(
            descriptionRes = StringIds.locationPermissionFirstScreenMessage,
            informationRes = StringIds.locationButtonText,
            imageRes = ExplanationIconIds.locationIcon,
        )
    }
}
