package app.permission

/**
 * What a permission check asks for: the action to run and, for [PermissionActionType.PERMISSIONS],
 * the runtime permissions to request.
 */
class PermissionRequest(
    val actionType: PermissionActionType,
    vararg val permissionType: String,
)
