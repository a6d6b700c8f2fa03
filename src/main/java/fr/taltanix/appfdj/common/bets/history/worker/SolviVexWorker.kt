/*
 * Supplies the default history progression, which a new progression store starts from. It also
 * groups the game codes of history summaries by offer code, dropping incomplete summaries and one
 * excluded pair.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.api.KNBetHistoryApiFilterTypeEnum
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetHistorySelsaRix

/**
 * The constructor takes its values by position: 0, the RECENT filter and false.
 */
internal fun KNHistoryProgression.Companion.default(): KNHistoryProgression = KNHistoryProgression(
    0,
    KNBetHistoryApiFilterTypeEnum.RECENT,
    false,
)

/**
 * Groups the game codes of the summaries by offer code, skipping summaries without codes
 * and the one matching both excluded codes
 */
internal fun List<KNBetHistorySelsaRix>.gamesCode(
    excludedGameCode: String,
    excludedOfferCode: String
): Map<String, List<String>>
{
    // A summary is dropped only when both of its codes match the excluded pair; matching just one
    // code keeps it. The later !! calls cannot throw, because this first filter keeps only
    // non-empty codes.
    val summaries = this.filter { betHistory ->
        betHistory.gameCode?.isNotEmpty() == true &&
                betHistory.offerCode?.isNotEmpty() == true
    }.filter { betHistory ->
        !(betHistory.gameCode == excludedGameCode && betHistory.offerCode == excludedOfferCode)
    }

    val result = mutableMapOf<String, MutableList<String>>()
    summaries.forEach { betHistory ->
        val offerCode = betHistory.offerCode!!

        // Example: summaries (A,X), (B,X), (A,X) and (C,Y), with (C,Y) excluded, give {X: [A, B]}.
        // The repeated A is skipped, and keys keep the order they were first seen.
        result[offerCode]?.let { gameCodes ->
            val gameCode = betHistory.gameCode!!
            if (gameCode !in gameCodes) gameCodes += gameCode
        } ?: run {
            result[offerCode] = mutableListOf(betHistory.gameCode!!)
        }
    }

    return result
}
