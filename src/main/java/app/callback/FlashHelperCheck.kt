/*
 * Lambda-friendly predicate that returns whether flash is allowed for a JsDialog.
 */
package app.callback

import app.web.JsDialog

fun interface FlashHelperCheck {
    fun isFlashAllowed(helper: JsDialog): Boolean
}
