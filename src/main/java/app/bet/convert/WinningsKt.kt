/*
 * Provides checks and getters over Winnings and Prize: tests for positive profit, estimated prizes
 * and NoProfit entries, and amounts, numbers and wagers read from whichever Prize subtype holds
 * them. A null or non-matching Prize yields 0, null or an empty list.
 */
package app.bet.convert

import app.util5.orZero
import app.winnings3.Prize
import app.winnings3.ProfitDetail
import app.winnings3.Wager
import app.winnings3.Winnings
import kotlin.reflect.KClass

/**
 * Positive totalProfit is enough; otherwise a non-estimated prize holding a NoProfit entry still
 * counts.
 */
internal fun Winnings.hasWinnings(): Boolean =
    totalProfit > 0L || this.hasUnresolvedWinnings()

// True when a non-estimated prize still holds a profit without a cash amount.
internal fun Winnings.hasUnresolvedWinnings(): Boolean =
    winnings.values
        .filter { it != null && !it.isEstimated }
        .any { it.hasExceptionalWinnings() }

/**
 * True when at least one non-null prize is flagged estimated.
 */
internal fun Winnings.hasValleTro(): Boolean =
    winnings.values.any { it != null && it.isEstimated }

/**
 * Only a CombinedPrize qualifies: true if any group entry or its own profitDetail is NoProfit, and
 * a null profitDetail does not count.
 */
internal fun Prize?.hasExceptionalWinnings(): Boolean {
    if (this !is Prize.CombinedPrize) return false
    val hasNoProfitInGroup = wagers.any { group ->
        group.profitEntries.any { it.profitDetail is ProfitDetail.NoProfit }
    }
    val hasNoProfitMain = profitDetail is ProfitDetail.NoProfit
    return hasNoProfitInGroup || hasNoProfitMain
}

internal fun Wager.WagerGroup.hasExceptionalProfit(): Boolean =
    profitEntries.any { it.profitDetail is ProfitDetail.NoProfit }

/**
 * A CombinedPrize total is rebuilt: group cash profits 100 and 50 plus a CashProfit main detail of
 * 20 give 170, and NoProfit entries add nothing.
 */
internal fun Prize?.getTotalAmount(): Long = when (this) {
    is Prize.FixedPrize -> totalAmount
    is Prize.CashPrize -> totalAmount
    is Prize.ListPrize -> totalAmount
    is Prize.MultiplierPrize -> totalAmount
    is Prize.PrizeBonus -> totalAmount
    is Prize.CombinedPrize -> wagers.sumOf { group ->
        group.sumCashProfits()
    } + (profitDetail?.toCashAmount()).orZero()
    else -> 0L
}

internal fun Wager.WagerGroup.sumCashProfits(): Long {
    return profitEntries
        .mapNotNull { (it.profitDetail as? ProfitDetail.CashProfit)?.amount }
        .sum()
}

internal fun ProfitDetail.toCashAmount(): Long? = when (this) {
    is ProfitDetail.CashProfit -> amount
    is ProfitDetail.NoProfit -> null
}

internal fun Prize?.getDrawAmount(): Long? = when (this) {
    is Prize.MultiplierPrize -> drawAmount
    is Prize.CashPrize -> drawAmount
    else -> null
}

/**
 * Matching is by exact runtime class, so subclasses of type are skipped; each matched wager must
 * be MultiWager or SingleWager or the call throws.
 */
internal fun List<Wager>.sumAmountsOfType(type: KClass<out Wager>): Long {
    return filter { it::class == type }.sumOf { wager ->
        when (wager) {
            is Wager.MultiWager -> wager.profit.amount
            is Wager.SingleWager -> wager.profit.amount
            else -> throw Exception("Jeu non éligible au multichance")
        }
    }
}

internal fun Prize?.getNumbers(): List<Long> = when (this) {
    is Prize.ListPrize -> numbers.orEmpty()
    is Prize.MultiplierPrize -> numbers.orEmpty()
    else -> emptyList()
}

internal fun Prize?.getWagers(): List<Wager> = this?.wagers.orEmpty()

internal fun Prize?.getCashAmount(): Long? = when (this) {
    is Prize.CashPrize -> amount
    else -> null
}
