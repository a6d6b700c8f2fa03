/*
 * Callback contract that reports a dialog's chosen action or its dismissal; implementations must
 * be Serializable.
 */
package app.ui.contract

import java.io.Serializable

interface ActionDialogListener : Serializable {
    fun onAction(action: Any)
    fun onDismiss()
}
