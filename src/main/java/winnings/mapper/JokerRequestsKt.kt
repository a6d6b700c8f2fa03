package winnings.mapper

import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.AmountRequest
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.JokerRequest

/**
 * Game labels are one-based by position, e.g. the second joker is "jeu2"; a missing code is sent
 * empty.
 */
internal fun List<BetJokerPlus>.toJokerRequests(): List<JokerRequest> = mapIndexed { index, joker ->
    JokerRequest(
        game = "jeu${index + 1}",
        code = joker.code?.value.orEmpty(),
        hasOption = joker.option,
        amounts = listOf(AmountRequest(stakeAmount = joker.selectedStakeValue)),
    )
}
