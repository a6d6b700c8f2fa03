/*
 * Picks the header's colors and the status bar icon style from how far the screen has scrolled
 * past a banner. The composable reads the hosting Activity's window and the density. It keeps a
 * derived state that re-evaluates as the scroll position changes and returns one of three
 * HeaderContentModel palettes. Each evaluation also sets the window's status bar appearance, so
 * the icon style changes together with the chosen palette.
 */
package app.header2

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.core.view.WindowInsetsControllerCompat
import app.theme2.ColorPalette
import app.theme2.HighlightThemedColors
import app.theme2.ThemeColors
import app.theme2.ThemedColor
import app.theme2.TriStateThemedColors
import app.theme2.TripleThemedColors

@Composable
@Suppress("MagicNumber")
fun getHeaderDynamicBackgroundColor(
    scrollState: ScrollState,
    heightPx: Float?,
    toolbarHeight: Dp
): HeaderContentModel {

    val context = LocalContext.current
    // The composition context must be an Activity, because any other context makes this cast
    // throw.
    val window = (context as Activity).window
    val density = LocalDensity.current
    // Remembered per scroll state and banner height. The derivation re-runs as scrollState.value
    // changes during scrolling.
    val colors by remember(scrollState, heightPx) {
        derivedStateOf {
            // A null banner height gives 0f. The first branch below also requires a non-null
            // height, so without a banner the scrolled palette is never chosen.
            val bannerHeight = heightPx?.let { with(density) { it.toDp().toPx() } } ?: 0f
            // Example: heightPx 600 with a 56dp toolbar at density 2 gives toolbarBottom 600 - 112
            // = 488, so a scroll value of 500 takes the first branch.
            val toolbarBottom = bannerHeight - with(density) { toolbarHeight.toPx() }
            when {
                // The banner has scrolled under the toolbar
                heightPx != null && scrollState.value > toolbarBottom -> {
                    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
                    HeaderContentModel(
                        background = HighlightThemedColors.dark,
                        closeBackgroundColor = TriStateThemedColors.first,
                        purseBackgroundColor = TripleThemedColors.second,
                        purseTextColor = TripleThemedColors.first
                    )
                }
                // When not scrolled past on API 31 and later, this branch uses light status bar
                // icons and white controls over the secondary color.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
                    HeaderContentModel(
                        background = ThemedColor(Color(ThemeColors.secondary.toULong())),
                        closeBackgroundColor = ThemedColor(ColorPalette.white),
                        purseBackgroundColor = ThemedColor(ColorPalette.white.copy(alpha = 0.5f)),
                        purseTextColor = ThemedColor(ColorPalette.white)
                    )
                }
                else -> {
                    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
                    HeaderContentModel(
                        background = ThemedColor(Color(ThemeColors.secondary.toULong())),
                        closeBackgroundColor = ThemedColor(ColorPalette.neutral),
                        purseBackgroundColor = TripleThemedColors.second,
                        purseTextColor = TripleThemedColors.first
                    )
                }
            }
        }
    }

    return colors
}
