/*
 * Holds two composable lambdas: the second wraps the first, HeaderContent called with null, in
 * AppTheme.
 */
package app.ui.header

import app.theme2.AppTheme
import app.ui.header.content.HeaderContent
import androidx.compose.runtime.Composable

internal object HeaderComposables {
    val headerLambda1: @Composable () -> Unit = {
        HeaderContent(null)
    }

    val headerLambda2: @Composable () -> Unit = {
        AppTheme(headerLambda1)
    }
}
