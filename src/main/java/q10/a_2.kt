package q10

/**
 * androidx's FastOutSlowInInterpolator under the renamed name the code uses.
 */
typealias a_2 = androidx.interpolator.view.animation.FastOutSlowInInterpolator
