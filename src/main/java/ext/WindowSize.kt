package ext

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * Whether a screen's content expands to the window's full width: on every window but the widest
 * class (tablets in landscape, large screens), where it is narrowed instead.
 */
fun isExpanded(widthSizeClass: WindowWidthSizeClass): Boolean = widthSizeClass != WindowWidthSizeClass.Expanded
