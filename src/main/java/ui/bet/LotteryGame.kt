/*
 * Fixed set of five lottery game kinds, where each ordinal follows declaration order.
 */
package ui.bet

enum class LotteryGame {
    RAFFLE,
    MY_MILLION,
    JOKER_PLUS,
    GRIDS,
    SECOND_DRAW,
}
