/*
 * Two game kinds, RTG and InstantGame, with no attached data.
 */
package app.banner

enum class GameType {
    RTG,
    InstantGame
}
