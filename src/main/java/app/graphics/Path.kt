/*
 * Creates platform-backed GraphicsPath instances or wraps an existing platform Path, maps the path
 * direction enum to the platform's, and throws IllegalStateException for internal errors.
 */
package app.graphics

import android.graphics.Path
import app.graphics.GraphicsPath.PathDirection

fun _Path(): GraphicsPath = AndroidPath()

private fun PathDirection.toAndroidDirection(): Path.Direction = when (this) {
    PathDirection.CounterClockwise -> Path.Direction.CCW
    PathDirection.Clockwise -> Path.Direction.CW
}

internal fun Path.wrapPath(): GraphicsPath = AndroidPath(this)

internal fun internalError(message: String): Nothing {
    throw IllegalStateException(message)
}
