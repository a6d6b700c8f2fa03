/*
 * Builds a Pixels dimension, inheriting its rule that px must be positive.
 */
package app.size

object DimensionFactory {

    fun fromPixels(px: Int): Dimension.Pixels {
        return Dimension.Pixels(px)
    }
}
