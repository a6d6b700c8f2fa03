package app.errors

import app.R

/**
 * String ids of the generic error screen: its title and the label of its retry button.
 */
object ErrorDefaults {
    val TITLE: Int = R.string.error_generic
    val BUTTON_DESCRIPTION: Int = R.string.retry
}
