package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The size modifiers of this package under their renamed names, each handing on to the library's.
 */
object t_2 {
    /** [size] with a width and a height. */
    fun a(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    /** [fillMaxWidth] over the whole width. */
    fun f(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** [height]. */
    fun i(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** [size], the same on both axes. */
    fun p(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** [width]. */
    fun t(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
}
