package app.size

/**
 * A simple class describing width and height dimensions.
 */
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * A view sized WRAP_CONTENT on both axes resolves to this value.
         */
        @JvmField
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
