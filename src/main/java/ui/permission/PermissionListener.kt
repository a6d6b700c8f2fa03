/*
 * Callbacks through which a permission check and request report their outcome.
 */
package ui.permission

interface PermissionListener {
    fun onPermissionsAlreadyGranted()
    fun onPermissionsGranted()
    fun onPermissionsDenied()
    fun onShowRationale()
    fun onRequestPermissions()
}
