/*
 * Resolves a square size from the screen's display metrics; two resolvers are equal when they read
 * the same context.
 */
package app.size

import android.content.Context
import kotlin.math.max

class DisplayMetricsSizeResolver(private val context: Context) : SizeResolver {
    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics

        // Both sides take the larger screen side, so 1080 by 2400 gives 2400 by 2400 in either
        // orientation.
        val maxDimension = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = DimensionFactory.fromPixels(maxDimension)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplayMetricsSizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
