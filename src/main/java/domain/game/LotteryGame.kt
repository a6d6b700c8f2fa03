/*
 * Names the lottery games the app models, one constant per game.
 */
package domain.game

enum class LotteryGame {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO,
    EURODREAMS,
    EUROMILLIONS,
    KENO,
    AMIGO,
    CRESCENDO,
}
