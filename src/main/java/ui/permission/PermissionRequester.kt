/*
 * Runs a runtime permission flow for a ComponentActivity and a fixed list of permissions.
 * checkPermissions finds the permissions not yet granted. It then tells the listener they are all
 * granted, that a rationale should be shown, or that a request should be made. The caller reacts
 * by calling requestMissingPermissions, which launches the system request. The result comes back
 * through onPermissionResult as granted or denied.
 */
package ui.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequester(
    private val activityCompat: ComponentActivity,
    private val permissions: List<String>,
    private val permissionListener: PermissionListener
) {

    /**
     * Registration runs when the object is built, and the Activity Result API requires it to
     * happen before the activity reaches STARTED, so this object must be created early, such as
     * during onCreate.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activityCompat.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(it)
        }

    private fun filterDeniedPermissions(
        activityCompat: Activity,
        requiredPermissions: List<String>
    ) = ArrayList<String>().apply {
        requiredPermissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(activityCompat, permission) != PackageManager.PERMISSION_GRANTED) {
                add(permission)
            }
        }
    }

    /**
     * A single refused permission reports denied once and stops. An empty result map is reported
     * as granted, the same as all permissions allowed.
     */
    private fun onPermissionResult(map: Map<String, Boolean>) {
        if (map.isNotEmpty()) {
            map.forEach { entry ->
                if (!entry.value) {
                    permissionListener.onPermissionsDenied()
                    return
                }
            }

            permissionListener.onPermissionsGranted()
        } else {
            permissionListener.onPermissionsGranted()
        }
    }

    fun checkPermissions() {
        val deniedPermissions = filterDeniedPermissions(activityCompat, permissions)

        if (deniedPermissions.isEmpty()) {
            permissionListener.onPermissionsAlreadyGranted()
        } else {
            // The rationale is reported once, for the first missing permission that needs it, and
            // then no request is signaled.
            deniedPermissions.forEach {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activityCompat, it)) {
                    permissionListener.onShowRationale()
                    return
                }
            }

            permissionListener.onRequestPermissions()
        }
    }

    /**
     * The missing list is worked out again at launch, so permissions granted since
     * checkPermissions are not asked for again.
     */
    fun requestMissingPermissions() {
        permissionLauncher.launch(filterDeniedPermissions(activityCompat, permissions).toTypedArray())
    }
}
