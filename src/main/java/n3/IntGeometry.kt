package n3

/**
 * Compose's integer geometry and layout direction types under the package the code imports them
 * from.
 */
typealias IntOffset = androidx.compose.ui.unit.IntOffset

typealias IntSize = androidx.compose.ui.unit.IntSize

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

/** An integer offset from its x and y. */
fun IntOffset(x: Int, y: Int): IntOffset = androidx.compose.ui.unit.IntOffset(x, y)

/** An integer size from its width and height. */
fun IntSize(width: Int, height: Int): IntSize = androidx.compose.ui.unit.IntSize(width, height)
