/*
 * Totals euro amounts on boards, treating missing lists as zero or false.
 */
package winnings.mapper

import app.util5.orZero
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.Board
import winnings.model.BoardWinnings

internal fun Board.optionsTotal(): Long =
    options?.sumOf { option -> option.amounts.eurTotal() }.orZero()

/**
 * Winnings add the options total to the board's own EUR amounts, so options of 300 and amounts of
 * 500 give 800.
 */
internal fun Board.toBoardWinnings(): BoardWinnings = BoardWinnings(
    winningAmount = optionsTotal() + (amounts?.eurTotal().orZero()),
    hasAnnuityAmount = hasAnnuityAmount(),
)

/**
 * Sums only option amounts across boards, while totalAmountsOf sums only the boards' own amounts.
 */
internal fun List<Board>.totalOf(): Long = sumOf { it.optionsTotal() }

internal fun List<Board>.totalAmountsOf(): Long = sumOf { it.amounts?.eurTotal().orZero() }

internal fun Board.hasAnnuityAmount(): Boolean =
    amounts?.any { it.annuityAmount != null } ?: false

internal fun List<Board>?.anyHasAnnuityAmount(): Boolean =
    this?.any { it.hasAnnuityAmount() } ?: false
