package permissions

/**
 * Told the outcome of a runtime permission request made by an activity.
 */
interface PermissionListener {
    fun onPermissionGranted(permissionsManagerId: Int)

    fun onPermissionDenied(permissionsManagerId: Int)

    fun showPermissionRationale(vararg permissions: String)
}
