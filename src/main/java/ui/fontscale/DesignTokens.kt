package ui.fontscale

/**
 * Interpolation helper of [FontScaleConverter].
 */
object DesignTokens {

    /**
     * Maps [value] from the range [valueMin]..[valueMax] onto [rangeMin]..[rangeMax] along a
     * straight line; values outside the source range are clamped to its ends.
     */
    fun linear(rangeMin: Float, rangeMax: Float, valueMin: Float, valueMax: Float, value: Float): Float {
        val amount = ((value - valueMin) / (valueMax - valueMin)).coerceIn(0f, 1f)
        return rangeMin + (rangeMax - rangeMin) * amount
    }
}
