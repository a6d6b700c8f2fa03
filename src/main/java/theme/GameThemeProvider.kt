package theme

/**
 * The game theme provider under the name its injectors use.
 */
typealias GameThemeProvider = app.theme2.GameThemeProvider
