/*
 * Buckets the screen's width and height in dp into size classes for composables.
 * rememberWindowSize reads LocalConfiguration, so its callers recompose when the configuration
 * changes, and getPaddingHorizontal uses it to pick a padding by width.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun getPaddingHorizontal(compactPadding: Float, expandedPadding: Float): Float {
    // Medium shares the expanded padding, so only widths below 600 dp get compactPadding.
    return when (rememberWindowSize().width) {
        WindowSizeClass.Compact -> compactPadding
        WindowSizeClass.Medium,
        WindowSizeClass.Expanded -> expandedPadding
    }
}

/**
 * Height below 480 is Compact, 480 to 899 is Medium, 900 and up is Expanded; 700 gives Medium.
 */
private fun getHeightSizeClass(height: Int) = when {
    height < 480 -> WindowSizeClass.Compact
    height < 900 -> WindowSizeClass.Medium
    else -> WindowSizeClass.Expanded
}

/**
 * Width below 600 is Compact, 600 to 839 is Medium, 840 and up is Expanded; 411 gives Compact.
 */
private fun getWidthSizeClass(width: Int) = when {
    width < 600 -> WindowSizeClass.Compact
    width < 840 -> WindowSizeClass.Medium
    else -> WindowSizeClass.Expanded
}

@Composable
fun rememberWindowSize(): WindowSize {
    val config = LocalConfiguration.current
    val screenWidthState = remember(config) { mutableStateOf(config.screenWidthDp) }
    val screenHeightState = remember(config) { mutableStateOf(config.screenHeightDp) }

    return WindowSize(
        getWidthSizeClass(screenWidthState.value),
        getHeightSizeClass(screenHeightState.value),
        config.screenWidthDp.dp,
        config.screenHeightDp.dp,
    )
}
