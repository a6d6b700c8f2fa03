/*
 * Builds the detail sections, header, profit, warning text and draws summary for a subscription
 * bet, filling the abstract MineTia factory's slots. The two info sub-factories are resolved
 * through Kodein from the bet part of the proxy. Every overridden property is a getter, so each
 * read rebuilds its model or factory and nothing is cached between reads.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawsProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionModel
import fr.taltanix.appfdj.common.core.model.common.KNSectionModelProtocol
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The bet and draws passed in feed the header, profit and summary getters, while the inherited
 * proxy feeds the two info factories.
 */
internal class KNMineTiaRTGSubscriptionModelFactory(
    di: DI,
    gameType: KNGameTypeEnum,
    proxy: KNMineTiaProxy,
    private val bet: KNBetProxy,
    private val draws: KNMineTiaDrawsProxy,
) : KNAbstractMineTiaModelFactory(di, gameType, proxy) {

    /**
     * Argument bundle mirroring the constructor parameters other than the DI container.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val proxy: KNMineTiaProxy,
        val bet: KNBetProxy,
        val draws: KNMineTiaDrawsProxy,
    )

    /**
     * Resolved lazily by Kodein on first use, using the game type and the bet held by the proxy.
     */
    private val betsInfoModelFactory: KNBetInfoModelFactoryProtocol
            by instance(arg = KNBetInfoModelFactory.KNArgs(gameType, proxy.bet))

    private val betAdditionalInfoModelFactory: KNBetAdditionalInfoModelFactoryProtocol
            by instance(arg = KNBetAdditionalInfoModelFactory.KNArgs(proxy.bet))

    override val mineTiaBetsInfoSections: List<KNSectionModelProtocol>
        get() {
            // Yields zero, one or two sections: bet amounts first, then reference, number and
            // dates.
            return buildList<KNSectionModelProtocol> {
                // Every amount label may be null; the nulls are dropped, and the section is added
                // only if at least one label remains.
                buildList<KNLabelModelProtocol?> {
                    add(betsInfoModelFactory.betInfoPartBet)
                    add(betsInfoModelFactory.betInfoParts)
                    add(betsInfoModelFactory.betInfoBet)
                    add(betsInfoModelFactory.betInfoOptionBet)
                    add(betsInfoModelFactory.betInfoJokerPlusBet)
                    add(betsInfoModelFactory.betInfoTotalBet)
                }.filterNotNull().takeIf { it.isNotEmpty() }?.let { add(KNSectionModel(it)) }
                // The reference and the subscription dates are optional, but the bet number and
                // validation date are always added, so this list has at least two entries.
                buildList<KNLabelModelProtocol> {
                    betAdditionalInfoModelFactory.reference?.let { add(it) }
                    add(betAdditionalInfoModelFactory.betNumber)
                    add(betAdditionalInfoModelFactory.validationDate)
                    betAdditionalInfoModelFactory.drawsSubscriptionDates?.also { add(it) }
                }.takeIf { it.isNotEmpty() }?.let { add(KNSectionModel(it)) }
            }
        }

    /**
     * A new header factory is created on each read from the bet and the draws.
     */
    override val mineTiaHeader: KNMineTiaHeaderModelProtocol
        get() = KNMineTiaRTGSubscriptionHeaderModelFactory(di, bet, draws).mineTiaHeaderModel

    /**
     * The flag passed with the bet is true when the subscription has no past draws yet.
     */
    override val mineTiaProfit: KNProfitModelProtocol
        get() = di.direct.instance<KNMineTiaRTGSubscriptionGlobalProfitModelFactory.KNArgs, KNMineTiaProfitModelFactoryProtocol>(
            arg = KNMineTiaRTGSubscriptionGlobalProfitModelFactory.KNArgs(
                bet,
                draws.past.isEmpty()
            )
        ).mineTiaProfitModel

    override val warningMention: String?
        get() {
            // Both conditions are needed: rejected draws on any game other than KENO give no
            // warning.
            return if (bet.rejectedDraws && gameType == KNGameTypeEnum.KENO) {
                "Le dernier tirage de votre abonnement n'a pas pu être joué car celui-ci n'était plus disponible. Le montant de votre mise a été adapté en conséquence lors de la validation de votre prise de jeu. Nous vous prions de nous excuser pour la gêne occasionnée."
            } else {
                null
            }
        }

    /**
     * A new summary is built on each read from the same bet and draws.
     */
    override val mineTiaDrawsSummary: KNMineTiaDrawsSummaryModel
        get() = KNMineTiaDrawsSummaryModel(di, bet, draws)
}
