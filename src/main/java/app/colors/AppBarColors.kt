package app.colors

import app.R

/**
 * Colour resources of the app bar.
 */
object AppBarColors {
    /** Background of the app bar over a standard screen, as the other headers use it. */
    val BACKGROUND: Int = R.color.header_background
}
