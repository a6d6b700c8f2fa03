package checks

import app.permission.PermissionActionType

/**
 * Told by the permission workflow what to run for the shown check, and when every check passed.
 */
interface ChecksListener {

    fun onChecksDone()

    fun handlePermissionAction(action: PermissionActionType, vararg permissions: String)
}
