/*
 * Lists the eight lottery games as plain constants that carry no data.
 */
package app.lottery

enum class LotteryGame {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO,
    EUROMILLIONS,
    EDMS,
    KENO,
    AMIGO,
    CRESCENDO
}
