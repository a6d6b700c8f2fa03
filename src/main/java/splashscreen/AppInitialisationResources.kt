package splashscreen

/**
 * String ids of the launch screen, under the names the activity uses.
 */
object AppInitialisationResources {
    val noActivityFoundError: Int = R.string.splash_no_activity_found
    val activityStartFailedError: Int = R.string.splash_activity_start_failed

    /** Label of the button that asks for the notification permission. */
    val notifPermissionText: Int = R.string.notif_permission_allow

    /** Label of the button that opens the system settings once the permission was refused. */
    val parametersNotifPermissionText: Int = R.string.notif_permission_parameters
}
