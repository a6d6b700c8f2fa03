/*
 * Implemented by a host activity to receive permission retry requests.
 */
package app.permission.ui

interface PermissionActionListener {
    fun onRetryRequested()
}
