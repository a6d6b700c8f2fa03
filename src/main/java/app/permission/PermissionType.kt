package app.permission

import android.app.Activity
import app.location.permission.GpsLocationRule
import app.location.permission.LocationPermissionRule

enum class PermissionType(private val rules: (Activity) -> List<PermissionCheck>) {

    LOCATION(LocationRules);

    fun getRulesFor(activity: Activity): List<PermissionCheck> {
        return rules(activity)
    }

    private object LocationRules : (Activity) -> List<PermissionCheck> {
        override fun invoke(activity: Activity): List<PermissionCheck> {
            // A fresh list is built per call, location permission before GPS, each bound to the
            // given activity; PermissionsComponent2 removes each check from it as it handles it.
            return mutableListOf(
                LocationPermissionRule(activity),
                GpsLocationRule(activity)
            )
        }
    }
}
