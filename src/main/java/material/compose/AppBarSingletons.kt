/*
 * Two empty composable row lambdas, usable as blank defaults for app bar slots.
 */
package material.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object AppBarSingletons {
    val lambda1: @Composable RowScope.() -> Unit = {}

    val lambda2: @Composable RowScope.() -> Unit = {}
}
