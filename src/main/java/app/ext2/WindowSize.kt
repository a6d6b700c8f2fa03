package app.ext2

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

fun WindowWidthSizeClass.isCompactWindow(): Boolean {
    // Compact is the narrowest width class.
    return this == WindowWidthSizeClass.Compact
}

/**
 * Same check as the extension, for callers that pass the width class as an argument.
 */
@JvmName("isCompactWindowOf")
fun isCompactWindow(widthSizeClass: WindowWidthSizeClass): Boolean = widthSizeClass.isCompactWindow()
