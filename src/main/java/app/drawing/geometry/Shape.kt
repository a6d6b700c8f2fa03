/*
 * Lists the shapes an item can be drawn as: two singletons, a corner whose radius only the class
 * can set, and a Drawable with a tint flag.
 */
package app.drawing.geometry

import android.graphics.RectF
import android.graphics.drawable.Drawable

interface Shape {
  object DefaultShape : Shape
  object EmptyShape : Shape {
    private val bounds = RectF()
  }
  class  CornerShape  : Shape {
    var radius: Float = 0f
      private set
  }
  /**
   * The ratio is computed once, in float: intrinsic height 100 and width 50 gives 2.0, and 50 over
   * 100 gives 0.5, not 0.
   */
  data class DrawableShape(val drawable: Drawable, val tint: Boolean) : Shape {
    // Height-to-width ratio: 1 without any intrinsic size, 0 when only one side is known.
    val aspectRatio: Float =
      when {
        drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1f
        drawable.intrinsicHeight == -1 || drawable.intrinsicWidth == -1 -> 0f
        else -> drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat()
      }
  }
}
