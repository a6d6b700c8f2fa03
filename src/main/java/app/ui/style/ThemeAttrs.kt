package app.ui.style

import app.R

/**
 * Theme attribute ids under the names the callers use.
 */
object ThemeAttrs {
    /** Whether the status bar of the current (game) theme takes dark icons. */
    val lightStatusBar: Int = R.attr.lightStatusBar
}
