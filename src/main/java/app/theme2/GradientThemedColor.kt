package app.theme2

/**
 * Gradient color configuration.
 */
data class GradientThemedColor(
    val start: ThemedColor,
    val end: ThemedColor
) : ThemedColor2
