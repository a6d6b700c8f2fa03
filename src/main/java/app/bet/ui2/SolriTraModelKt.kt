/*
 * Derives the bet total as unit price times draw count, then rounds it to cents and formats it as
 * currency.
 */
package app.bet.ui2

import app.util5.formatCurrency

fun SolriTraModel.computeBetAmount(): Double {
    return try {
        val unitPrice = (unitBetSelectorUIModel?.selectedUnit ?: "").parseEuroAmount()
        val drawsCount = (jalriToUIModel?.selectedNumber ?: "").toDouble()
        unitPrice * drawsCount
    } catch (_: NumberFormatException) {
        0.0
    }
}

fun SolriTraModel.formatTotalBet(): String = toCents().formatCurrency()

/**
 * Rounds to the nearest cent, so 7.5 becomes 750 cents.
 */
fun SolriTraModel.toCents(): Long = Math.round(computeBetAmount() * 100.0)

fun String.parseEuroAmount(): Double {
    // For example, "2,50 €" becomes 2.5, and 2.5 times a draw count of "3" gives 750 cents.
    val normalized = replace(" ", "").replace("€", "").replace(",", ".")
    return try {
        normalized.toDouble()
    } catch (_: NumberFormatException) {
        0.0
    }
}
