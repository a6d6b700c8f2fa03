package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.core.data.getName
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetDrawPeriodEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNCaldaRioGreetingsModelFactory(
    override val di: DI, gameType: KNGameTypeEnum,
) : KNCaldaRioGreetingsModelFactoryProtocol, DIAware {
    private val dateHelper: KNDateHelperProtocol by di.instance()

    /**
     * Resolved with the game type as its argument, so the binding is chosen per game type.
     */
    private val subscriptionWorker: KNBetSubscriptionWorkerProtocol by di.instance(arg = gameType)

    override val caldaRioGreetingsValidationLabel: String
        get() = "Votre prise de jeu a\nbien été validée !"

    /**
     * Returns "" when the first draw date formats to an empty string. The prefix is "1er tirage
     * le" for several draws or jalvaRel, otherwise "Tirage le". A " - <period name>" suffix is
     * added only when a first draw period exists.
     */
    override fun getCaldaRioGreetingsFirstDrawDate(bet: KNBetProxy): String {
        return dateHelper.getDate(
            date = bet.draws.firstDrawDate,
            formatOut = "EEEE d MMMM"
        ).takeIf(String::isNotEmpty)?.let { date: String ->
            "${if (subscriptionWorker.severalDraws(bet.draws, bet.subscription) || bet.jalvaRel) "1er tirage le" else "Tirage le"} $date${
                bet.draws.firstDrawPeriod
                    ?.let { KNBetDrawPeriodEnum(it.mask)?.getName() }?.let { " - $it" }
                    .orEmpty()
            }"
        }.orEmpty()
    }

    data class KNArgs(
        val gameType: KNGameTypeEnum
    )
}
