/*
 * Holds the sizes BallGridLayout uses to split off separators and special balls, a tablet
 * threshold of at least 2, and presence flags that onMeasure rewrites.
 */
package fr.taltanix.apps.maitre.ui.base.view

import kotlin.math.max

internal class SpecialBallConfig<T : BallGridLayout.Ball2>(
    val separationMargin: Int,
    val chanceLogoWidth: Int,
    val chanceLogoHeight: Int,
    tabletLayoutBallPerRowThreshold: Int,
    val chanceLogoMeasureCallback: (T, Int, Int) -> Unit
) {
    val tabletBallsPerRowThreshold = max(tabletLayoutBallPerRowThreshold, 2)

    var isSpecialBallsPresent = false
    var isPassiveBallsPresent = false
}
