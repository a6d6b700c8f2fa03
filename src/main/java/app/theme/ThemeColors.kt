package app.theme

/**
 * Plain ARGB colors of the theme, for views that take a color int.
 */
object ThemeColors {
    /** White, the label color of a countdown drawn over its gradient. */
    const val DEFAULT_LABEL_COLOR: Int = 0xFFFFFFFF.toInt()
}
