package app.ralsavia.mapper

import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import subscriptions.JokerPlusEntity

/**
 * Maps the Joker+ entries of a flash code between the bet and its stored rows. Only Loto and Keno
 * bets carry Joker+.
 */
class RalsaViaJokerPlusMapper {

    /**
     * The selected Joker+ entries of a Loto or Keno bet, each with its selected stake; null for the
     * games without Joker+. Ids are left at 0 so the database gives each row a new one.
     */
    fun toJokerPlus(bet: Bet): List<JokerPlusEntity>? {
        val jokerPluses = when (bet) {
            is BetLoto<*> -> bet.jokerPluses
            is BetKeno -> bet.jokerPluses
            else -> return null
        }
        return jokerPluses
            .filter { it.selected }
            .map { jokerPlus ->
                JokerPlusEntity(
                    id = 0,
                    ralsaViaId = bet.externalId,
                    option = jokerPlus.option,
                    amount = jokerPlus.selectedStakeValue,
                )
            }
    }

    fun toJokerPlus(jokerPlus: JokerPlusEntity): BetJokerPlus =
        BetJokerPlus(
            option = jokerPlus.option,
            amount = jokerPlus.amount,
        )
}
