/*
 * Lists the ten lottery games used by the name mappings.
 */
package analytics2

enum class LotteryGame {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO,
    EURODREAMS,
    EUROMILLIONS,
    KENO,
    AMIGO,
    ILLIKO,
    BINGO,
    CRESCENDO;
}
