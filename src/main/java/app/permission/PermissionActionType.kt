package app.permission

/**
 * What the screen does to satisfy a permission check: turn on the device location, ask for runtime
 * permissions, or open the app settings.
 */
enum class PermissionActionType {
    LOCATION,
    PERMISSIONS,
    SETTINGS,
}
