package app.theme2

/**
 * Six ThemedColor slots per game; data-class equality compares all six.
 */
data class GameColors(
    val primary: ThemedColor,
    val secondary: ThemedColor,
    val gradientStartColor: ThemedColor,
    val gradientEndColor: ThemedColor,
    val textColor: ThemedColor,
    val selectedTextColor: ThemedColor,
)
