package theme

import androidx.compose.runtime.Composable

/**
 * The app theme values under the package the screens import them from.
 */
typealias AppTheme = app.theme2.AppThemeValues

/**
 * The app theme, as set up by [app.theme2.AppTheme].
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = app.theme2.AppTheme(content)
