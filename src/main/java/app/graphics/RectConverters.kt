/*
 * Converts rectangles between the app's float and integer rectangle types and the platform's Rect
 * and RectF.
 */
package app.graphics

import android.graphics.Rect
import android.graphics.RectF
import app.geometry.FloatRect
import app.unit.ComposeRect

/**
 * Float to Int conversion truncates toward zero, so a left of -0.7 becomes 0 and a right of 9.9
 * becomes 9.
 */
@PublishedApi
internal inline fun FloatRect.toAndroidRect(): Rect =
    Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

internal inline fun Rect.toFloatRect(): FloatRect = FloatRect(
    left = left.toFloat(),
    top = top.toFloat(),
    right = right.toFloat(),
    bottom = bottom.toFloat()
)

internal inline fun FloatRect.toAndroidRectF(): RectF =
    RectF(left, top, right, bottom)
internal inline fun ComposeRect.toAndroidRectCompose(): Rect =
    Rect(left, top, right, bottom)
internal inline fun Rect.toComposeRect(): ComposeRect =
    ComposeRect(left, top, right, bottom)
