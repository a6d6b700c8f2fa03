/*
 * Models one side of a size as a positive pixel count or as undefined.
 */
package app.size

/**
 * Represents a single dimension of a [Size].
 */
sealed class Dimension {

    /**
     * Represents a pixel dimension.
     */
    class Pixels(
        @Suppress("MemberVisibilityCanBePrivate")
        @JvmField
        val px: Int,
    ) : Dimension() {

        /**
         * Rejects zero and negative counts, so Pixels(0) or Pixels(-5) throws
         * IllegalArgumentException and every instance holds px of at least 1.
         */
        init {
            if (px <= 0) {
                throw IllegalArgumentException("px must be > 0.")
            }
        }

        /**
         * Equality depends only on px, so two separate Pixels(100) are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Pixels && px == other.px
        }

        override fun hashCode(): Int {
            return px.hashCode()
        }

        override fun toString(): String {
            return "$px"
        }
    }

    /**
     * Represents an undefined dimension.
     */
    object Undefined : Dimension() {

        override fun toString(): String {
            return "Dimension.Undefined"
        }
    }
}
