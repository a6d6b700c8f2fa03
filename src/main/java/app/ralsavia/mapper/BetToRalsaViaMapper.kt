/*
 * Converts a domain bet into the stored entity for its game by matching on the bet's concrete type
 * in a single when expression. Each branch copies externalId, validationDate and stake. Code
 * collections are stored only as their counts (nbCodes) and never as the codes themselves. Both
 * kinds of Loto bet go to the same Loto entity and are told apart by a LotteryGame value.
 */
package app.ralsavia.mapper

import app.ralsavia.RalsaViaAmigoEntity
import subscriptions.RalsaViaEdmsEntityContract
import app.melvitec.RalsaViaEdmsEntity
import app.synoto.RalsaViaEumlEntity
import app.mitevo.RalsaViaLotoEntity
import app.keno.ralsavia.RalsaViaKenoEntity
import app.lotto.LotteryGame
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto

class BetToRalsaViaMapper {

    fun toRalsaVia(bet: Bet): RalsaViaEdmsEntityContract {
        // This when has no else branch, so it compiles only because it covers every Bet subtype.
        // Nullable raffle code sets are stored as 0: for example, an Edms bet with null
        // raffleCodes gets raffleCodes = 0. Loto bets read raffleCodes.nbCodes directly.
        return when (bet) {
            is BetAmigo -> RalsaViaAmigoEntity(
                id = bet.externalId,
                validationDate = bet.validationDate,
                stake = bet.stake,
            )

            is BetCrescendo -> throw Exception("WIP")

            is BetEdms<*> -> RalsaViaEdmsEntity(
                id = bet.externalId,
                validationDate = bet.validationDate,
                stake = bet.stake,
                raffleCodes = bet.raffleCodes?.nbCodes ?: 0,
            )

            is BetEuml<*> -> RalsaViaEumlEntity(
                id = bet.externalId,
                validationDate = bet.validationDate,
                stake = bet.stake,
                myMillionCodes = bet.myMillionCodes.nbCodes,
                raffleCodes = bet.raffleCodes?.nbCodes ?: 0,
            )

            is BetKeno -> RalsaViaKenoEntity(
                id = bet.externalId,
                validationDate = bet.validationDate,
                stake = bet.stake,
            )

            is BetLoto.Classic<*> -> RalsaViaLotoEntity(
                id = bet.externalId,
                validationDate = bet.validationDate,
                stake = bet.stake,
                raffleCodes = bet.raffleCodes.nbCodes,
                groupName = bet.groupGame,
                lotoType = LotteryGame.LOTO,
            )

            is BetLoto.Special<*> -> RalsaViaLotoEntity(
                id = bet.externalId,
                validationDate = bet.validationDate,
                stake = bet.stake,
                raffleCodes = bet.raffleCodes.nbCodes,
                groupName = bet.groupGame,
                lotoType = when (bet.type) {
                    // Each Special Loto type maps to its own LotteryGame. This inner when also has
                    // no else, so adding a new LotoType constant stops compilation here until that
                    // constant is mapped.
                    BetLoto.Special.LotoType.GRAND_LOTO -> LotteryGame.GRAND_LOTO
                    BetLoto.Special.LotoType.SUPER_LOTO -> LotteryGame.SUPER_LOTO
                },
            )
        }
    }
}
