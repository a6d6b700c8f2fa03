/*
 * Lambda-friendly predicate that returns whether a given FileChooserHelper is allowed.
 */
package app.callback

import app.web.FileChooserHelper

fun interface HelperCheck {
    fun isAllowed(helper: FileChooserHelper): Boolean
}
