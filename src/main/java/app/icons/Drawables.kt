package app.icons

import app.design.R

/**
 * Drawable ids that callers read through a function.
 */
object Drawables {
    fun jokerPlusLogo(): Int = R.drawable.ic_joker
}
