/*
 * Maps estimated-winnings responses and sums the euro amounts inside each response for jokers, my
 * millions and raffles.
 */
package winnings.mapper

import app.util5.orZero
import valletro.ValleTroRemoteMapper
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroResponseRemote
import winnings.model.EstimatedWinnings

/**
 * Keeps only responses whose drawId appears in drawIds, in response order, converting each with
 * remoteMapper; a draw id without a matching response adds nothing.
 */
internal fun List<ValleTroResponseRemote>.mapToWinnings(
    drawIds: List<String?>,
    remoteMapper: ValleTroRemoteMapper,
    gameType: MainDrawGameType,
): List<EstimatedWinnings> = buildList {
    this@mapToWinnings
        .filter { it.drawId in drawIds }
        .forEach { estimatedWinning ->
            add(remoteMapper.toValleTro(estimatedWinning, gameType))
        }
}

internal fun ValleTroResponseRemote.jokerTotal(): Long =
    jokers.sumOf { it.amounts.eurTotal() }

/**
 * Gives one EUR total per joker, in joker order, instead of a single sum.
 */
internal fun ValleTroResponseRemote.jokerAmounts(): List<Long> =
    jokers.map { it.amounts.eurTotal().orZero() }

internal fun ValleTroResponseRemote.myMillionTotal(): Long =
    myMillions.sumOf { it.amounts.eurTotal() }

internal fun ValleTroResponseRemote.raffleTotal(): Long =
    raffles.sumOf { it.amounts.eurTotal() }
