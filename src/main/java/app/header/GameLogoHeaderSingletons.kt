/*
 * Holds one shared composable lambda whose empty body renders nothing.
 */
package app.header

import androidx.compose.runtime.Composable

object GameLogoHeaderSingletons {
    val content: @Composable () -> Unit = {}
}
