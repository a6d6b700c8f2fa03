/*
 * Lists the ten game types that GameContent can be tagged with.
 */
package banner2

enum class GameType {
    LOTO, SUPER_LOTO, GRAND_LOTO, EURODREAMS, EUROMILLIONS,
    KENO, ILLIKO, BINGO, AMIGO, CRESCENDO;
}
