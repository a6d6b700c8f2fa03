/*
 * Three game modes; ordinals follow declaration order.
 */
package app.game.ui

enum class GameMode {
    MY_MILLION,
    RAFFLE,
    JOKER
}
