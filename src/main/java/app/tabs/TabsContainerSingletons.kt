/*
 * Holds an empty composable lambda that renders nothing when invoked.
 */
package app.tabs

import androidx.compose.runtime.Composable

object TabsContainerSingletons {
    val content: @Composable () -> Unit = {}
}
