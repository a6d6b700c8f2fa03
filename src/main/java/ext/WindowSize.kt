package ext

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * True only for the widest window class (tablets in landscape, large screens).
 */
fun isExpanded(widthSizeClass: WindowWidthSizeClass): Boolean = widthSizeClass == WindowWidthSizeClass.Expanded
