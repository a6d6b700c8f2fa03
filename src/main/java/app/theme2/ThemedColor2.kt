package app.theme2

/**
 * A themed paint: either one [ThemedColor] or a [GradientThemedColor] from one to another.
 */
sealed interface ThemedColor2
