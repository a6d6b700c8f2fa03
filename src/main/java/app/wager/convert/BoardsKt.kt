/*
 * Filters board winnings by draw id, winset and division, and totals board detail amounts by
 * option type. The grouping helpers key each board's filtered winnings by its index in the list,
 * so a board with no match still appears with an empty list. This is the Map<Int,
 * List<DrawWinning>> shape that the helpers in WinningsMapsKt total. All sums count EUR amounts
 * only.
 */
package app.wager.convert

import fr.taltanix.tech.api.draw.wager.model.remote.Board
import fr.taltanix.tech.api.draw.wager.model.remote.BoardDetail
import fr.taltanix.tech.api.draw.wager.model.remote.DrawWinning
import fr.taltanix.tech.api.draw.wager.model.remote.GameOptionType

internal fun List<BoardDetail>.sumAmountsByOptionType(optionType: GameOptionType) =
    filter { it.optionType == optionType }.sumOf { detail -> detail.amounts.sumEurAmounts() }

internal fun List<Board>.groupWinningsByDivision(
    drawId: String,
    winsetId: Int,
    divisionId: Int,
): Map<Int, List<DrawWinning>> = mapIndexed { boardIndex, board ->
    boardIndex to board.winnings.filter {
        it.drawId == drawId && it.winset == winsetId && it.division == divisionId
    }
}.toMap()

internal fun List<Board>.sumWinningsByDivision(
    drawId: String,
    winsetId: Int,
    divisionId: Int,
): Long? {
    val total = sumOf { board ->
        board.winnings
            .filter { winning ->
                winning.drawId == drawId &&
                    winning.winset == winsetId &&
                    winning.division == divisionId
            }
            .sumOf { winning -> winning.amounts.sumEurAmounts() }
    }

    // A zero or negative total, for example when no winnings match, returns null instead of 0.
    if (total <= 0L) return null
    return total
}

internal fun List<Board>.sumAllWinnings(): Long =
    flatMap { it.winnings }.sumOf { it.amounts.sumEurAmounts() }

internal fun List<Board>.groupWinningsByDrawId(
    drawId: String,
): Map<Int, List<DrawWinning>> = mapIndexed { index, board ->
    index to board.winnings.filter { it.drawId == drawId }
}.toMap()

internal fun List<Board>.groupWinningsExcludingDivision(
    drawId: String,
    winsetId: Int,
    divisionId: Int,
): Map<Int, List<DrawWinning>> = mapIndexed { index, board ->
    index to board.winnings
        .filter { it.drawId == drawId }
        .filterNot {
            // Only winnings that match both the winset and the division are dropped. A winning in
            // the same winset but another division is kept.
            it.winset == winsetId && it.division == divisionId
        }
}.toMap()

internal fun List<BoardDetail>.hasOptionType(type: GameOptionType): Boolean =
    any { it.optionType == type }
