/*
 * Holds two empty composable lambdas with an l_2 receiver, kept as shared fixed instances.
 */
package app.myspace.sections

import androidx.compose.runtime.Composable
import p0.l_2

internal object MySpaceSingletons {
    val lambda1: @Composable (l_2.() -> Unit) = {}

    val lambda2: @Composable (l_2.() -> Unit) = {}
}
