package app.ext2

import k1.d_2

fun d_2.isCompactWindow(): Boolean {
    // Compact is the narrowest width class.
    return this == d_2.Compact
}

/**
 * Same check as the extension, for callers that pass the width class as an argument.
 */
@JvmName("isCompactWindowOf")
fun isCompactWindow(widthSizeClass: d_2): Boolean = widthSizeClass.isCompactWindow()
