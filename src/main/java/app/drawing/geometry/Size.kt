/*
 * Pairs a dp size with a mass, which must be nonzero, and its variance, plus three presets.
 */
package app.drawing.geometry

data class Size(val sizeInDp: Int, val mass: Float = 5f, val massVariance: Float = 0.2f) {

  init {
    require(mass != 0f) { "mass=$mass must be != 0" }
  }

  companion object {
    val SMALL = Size(6, mass = 4f)
    val MEDIUM = Size(8)
    val LARGE = Size(10, mass = 6f)
  }
}
