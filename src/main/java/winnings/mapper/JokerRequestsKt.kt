/*
 * Builds one joker request per joker, typed by 1-based position so the first is jeu1, with an
 * empty number for a null code and one amount of the selected stake.
 */
package winnings.mapper

import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.AmountRequest
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.JokerRequest

internal fun List<BetJokerPlus>.toJokerRequests(): List<JokerRequest> = mapIndexed { index, joker ->
    JokerRequest(
        type = "jeu${index + 1}",
        number = joker.code?.value.orEmpty(),
        moreOrLess = joker.option,
        amounts = listOf(AmountRequest(value = joker.selectedStakeValue)),
    )
}
