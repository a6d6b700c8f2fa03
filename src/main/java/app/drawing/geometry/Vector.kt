/*
 * A mutable 2D vector whose operations change it in place instead of returning new vectors.
 */
package app.drawing.geometry

data class Vector(var x: Float = 0f, var y: Float = 0f) {

  fun add(v: Vector) {
    x += v.x
    y += v.y
  }

  fun addScaled(v: Vector, s: Float) {
    x += v.x * s
    y += v.y * s
  }

  fun scale(n: Float) {
    x *= n
    y *= n
  }
}
