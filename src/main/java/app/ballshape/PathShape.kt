/*
 * Turns an SVG path-data string into a Compose outline that is stretched to fill whatever size it
 * is asked for. Each createOutline call parses the string again, measures the path's bounds and
 * scales each axis on its own so those bounds match the target size.
 */
package app.ballshape

import android.graphics.Matrix
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.PathParser

internal class PathShape(private val drawable: String) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = PathParser.createPathFromPathData(drawable).asComposePath()

        val bounds = path.getBounds().size
        val matrix = Matrix()

        // Scale
        val scaleX = size.width / bounds.width
        // The two axes are scaled independently, so the aspect ratio is not kept; for example, a
        // 36-wide path drawn into 72 px gets scaleX 2.
        val scaleY = size.height / bounds.height
        matrix.postScale(scaleX, scaleY)

        // This changes the native path in place, and the Compose path wraps that same object, so
        // the outline returned below sees the scaled shape.
        path.asAndroidPath().transform(matrix)

        return Outline.Generic(path)
    }
}
