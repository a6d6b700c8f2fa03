/*
 * Tinted Lottie icon settings: an animation flag, a raw resource id, and an iteration count that
 * defaults to one.
 */
package app.banner

import androidx.annotation.RawRes
import app.theme2.ThemedColor

data class LottieIconUIModel(
  val color: ThemedColor,
  val needAnimation: Boolean,
  @RawRes val lottieAnimationResId: Int,
  val iterations: Int = 1,
)
