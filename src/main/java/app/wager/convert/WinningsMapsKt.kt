/*
 * Totals the EUR amounts of grouped winnings maps, either across all entries or as one total per
 * entry in map iteration order. Keys are ignored.
 */
package app.wager.convert

import fr.taltanix.tech.api.draw.wager.model.remote.DrawWinning

internal fun Map<Int, List<DrawWinning>>.totalOrNull(): Long? {
    val total = this.values
        .flatten()
        .sumOf { winning -> winning.amounts.sumEurAmounts() }

    // A zero or negative total, including an empty map, becomes null, as in sumWinningsByDivision.
    if (total <= 0L) return null
    return total
}

internal fun Map<Int, List<DrawWinning>>.totalAmount(): Long {
    return this.values
        .flatten()
        .sumOf { winning -> winning.amounts.sumEurAmounts() }
}

internal fun Map<Int, List<DrawWinning>>.totalsPerEntry(): List<Long> = map {
    val (_, winnings) = it
    winnings.sumOf { winning -> winning.amounts.sumEurAmounts() }
}

internal fun Map<Int, List<DrawWinning>>.totalsPerEntryExcludingDivision(
    drawId: String,
    winsetId: Int,
    divisionId: Int,
): List<Long> = map {
    val (_, winnings) = it
    // Keeps this draw's winnings except those that match both the winset and the division.
    winnings
        .filter { winning -> winning.drawId == drawId }
        .filterNot { winning -> winning.winset == winsetId && winning.division == divisionId }
        .sumOf { winning -> winning.amounts.sumEurAmounts() }
}
