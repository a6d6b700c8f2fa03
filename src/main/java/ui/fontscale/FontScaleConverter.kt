package ui.fontscale

import kotlin.math.abs
import kotlin.math.sign

/**
 * Applies font scale in dp to sp or sp to dp according to an input conversion table.
 *
 * The values of the conversion table must be sorted in increasing order, as they are
 * looked up by binary search.
 */
class FontScaleConverter(
    fromSp: FloatArray,
    toDp: FloatArray,
) : ScaleConverter {

    private val fromSpValues: FloatArray
    private val toDpValues: FloatArray

    init {
        // Equal, non-empty lengths let every index found in one array also read the other; the
        // arrays are stored as passed, not copied.
        require(fromSp.size == toDp.size && fromSp.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
        fromSpValues = fromSp
        toDpValues = toDp
    }

    override fun dpToSp(dp: Float): Float {
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun spToDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // Hash comes from array contents, matching the content-based equals.
        return 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                "}"
    }

    companion object {

        private fun interpolate(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            // The table is searched by magnitude. The sign is put back at the end, so -12 maps to
            // minus the result for 12.
            val abs = abs(sourceValue)
            val sign = sign(sourceValue)

            // An exact hit returns the paired value directly. A miss gives -(insertion point) - 1.
            val result = when (val index = sourceValues.binarySearch(abs)) {
                in sourceValues.indices -> targetValues[index]
                else -> {

                    // Index of the greatest source value below the searched one
                    val leftIndex = -(index + 1) - 1

                    // Past the last entry, the value is scaled by the last pair's ratio. With a
                    // last pair of (100, 200), 150 maps to 300. It returns early with the signed
                    // input, so it skips the sign step below.
                    if (leftIndex >= sourceValues.size - 1) {
                        // Beyond the table: extrapolate linearly from the last point
                        val lastSrc = sourceValues[sourceValues.size - 1]
                        val lastDest = targetValues[sourceValues.size - 1]

                        // A last source value of zero would divide by zero, so zero is returned
                        // instead.
                        return if (lastSrc == 0f) {
                            0f
                        } else {
                            sourceValue * (lastDest / lastSrc)
                        }
                    } else {

                        val left: Float
                        val right: Float
                        val xLeft: Float
                        val xRight: Float
                        // Below the first entry, the value is interpolated between the origin and
                        // the first pair, so inputs near 0 map near 0.
                        if (leftIndex == -1) {
                            // Add origin to the supporting points to get a linear equation to interpolate over
                            left = 0f
                            right = sourceValues[0]
                            xLeft = 0f
                            xRight = targetValues[0]
                        } else {
                            left = sourceValues[leftIndex]
                            right = sourceValues[leftIndex + 1]
                            xLeft = targetValues[leftIndex]
                            xRight = targetValues[leftIndex + 1]
                        }

                        DesignTokens.linear(xLeft, xRight, left, right, abs)
                    }
                }
            }
            return sign * result
        }
    }
}
