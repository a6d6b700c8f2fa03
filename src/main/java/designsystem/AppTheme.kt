package designsystem

/**
 * The app theme values under the design system package.
 */
typealias AppTheme = app.theme2.AppThemeValues
