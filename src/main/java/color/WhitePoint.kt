package color

/**
 * Represents the illuminant with CIE xyY chromaticity coordinates in the
 * CIE 1931 XYZ color space.
 *
 * @property x The x chromaticity coordinate.
 * @property y The y chromaticity coordinate.
 */
public data class WhitePoint(public val x: Float, public val y: Float) {
    /**
     * Creates a white point from XYZ values, normalized to chromaticity coordinates.
     */
    public constructor(x: Float, y: Float, z: Float) : this({
        // Each coordinate is divided by X+Y+Z, e.g. XYZ (0.9505, 1.0, 1.089) gives sum 3.0395 and
        // x ≈ 0.3127, y ≈ 0.3290. A zero sum gives NaN or infinity.
        val sum = x + y + z
        x / sum
    }(), y / (x + y + z))

    /**
     * Converts the white point to normalized tristimulus values in the CIE 1931 XYZ color space, the
     * Y tristimulus value is always 1.0.
     *
     * @return An XYZ float array with three elements.
     */
    public fun toTristimulus(): FloatArray = floatArrayOf(
        x / y,
        1.0f,
        (1.0f - x - y) / y,
    )
}
