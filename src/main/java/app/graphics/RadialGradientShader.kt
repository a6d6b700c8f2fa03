/*
 * Builds a radial gradient shader for a given draw size. It resolves placeholder geometry against
 * that size before creating the shader: an unspecified center becomes the size's center, an
 * infinite coordinate becomes that axis's full extent, and an infinite radius becomes half the
 * smaller side. Equality and hashing cover all five constructor properties, so brushes built from
 * the same arguments compare equal.
 */
package app.graphics

import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import app.geometry.Offset
import app.geometry.Size
import app.geometry.center
import app.geometry.isSpecified
import app.geometry.isUnspecified

internal class RadialGradientShader(
    private val colors: List<Color>,
    private val stops: List<Float>?,
    private val center: Offset,
    private val radius: Float,
    private val tileMode: TileMode
) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // Infinite coordinates and radius are resolved against the shader size.
        val radialCenter = if (center.isUnspecified()) {
            size.center
        } else {
            Offset(
                if (center.x == Float.POSITIVE_INFINITY) {
                    size.width
                } else {
                    center.x
                },
                if (center.y == Float.POSITIVE_INFINITY) {
                    size.height
                } else {
                    center.y
                }
            )
        }
        // This local shadows the radius property; for example, a 100x40 size turns an infinite
        // radius into 20.
        val radius = if (radius == Float.POSITIVE_INFINITY) {
            size.minDimension / 2
        } else {
            radius
        }

        return createRadialShader(
            center = radialCenter,
            radius = radius,
            colors = colors,
            colorStops = stops,
            tileMode = tileMode
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadialGradientShader) return false

        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (center != other.center) return false
        if (radius != other.radius) return false
        if (tileMode != other.tileMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // A null stops list hashes as 0, matching equals, where two null lists compare equal.
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        val centerStr = if (center.isSpecified()) "center=${center}, " else ""
        // An infinite or NaN radius is left out of the text, just as an unspecified center is.
        val radiusStr = if (radius.isInfinite() || radius.isNaN()) "" else "radius=$radius, "
        return "RadialGradient(colors=$colors, stops=$stops, ${centerStr}${radiusStr}" +
                "tileMode=$tileMode)"
    }
}
