package app.theme2

/**
 * A drawable resource with one value for the light theme and one for the dark theme; without a
 * dark value, both themes use the light one.
 */
data class ThemedDrawableRes(
    val lightColor: Int,
    val darkColor: Int? = null,
)
