/*
 * Lists the three lottery games LOTO, SUPER_LOTO and GRAND_LOTO.
 */
package app.lotto

enum class LotteryGame {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO
}
