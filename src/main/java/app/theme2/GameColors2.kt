package app.theme2

/**
 * The six themed color slots of a game, under the name some callers use.
 */
typealias GameColors2 = GameColors
