package theme

/**
 * A color with a light-theme and a dark-theme value, under the name its readers use.
 */
typealias AdaptiveColor = app.theme2.ThemedColor
