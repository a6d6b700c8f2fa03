/*
 * Maps each GameType to its display label through a when expression with no else branch, so a new
 * enum constant will not compile until it gets a label here.
 */
package app.betting.model

fun GameType.toDisplayName() = when (this) {
    GameType.EURODREAMS -> "EURODREAMS"
    // EUROMILLIONS and MY_MILLION share one combined label, so a label cannot be mapped back to a
    // single game.
    GameType.EUROMILLIONS, GameType.MY_MILLION -> "EURO MILLIONS - MY MILLION"
    GameType.LOTO -> "LOTO®"
    GameType.SUPER_LOTO -> "SUPER LOTO®"
    GameType.KENO -> "KENO"
    GameType.GRAND_LOTO -> "GRAND LOTO de NOËL®"
    GameType.ILLIKO -> "ILLIKO®"
    GameType.BINGO -> "BINGO LIVE®"
    GameType.AMIGO -> "AMIGO®"
    GameType.CRESCENDO -> "CRESCENDO"
}
