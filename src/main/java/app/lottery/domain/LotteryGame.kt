/*
 * Supported games; stored by name, so renaming a constant breaks existing rows.
 */
package app.lottery.domain

enum class LotteryGame {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO,
    EURODREAMS,
    EUROMILLIONS,
    KENO,
    CRESCENDO,
    AMIGO
}
