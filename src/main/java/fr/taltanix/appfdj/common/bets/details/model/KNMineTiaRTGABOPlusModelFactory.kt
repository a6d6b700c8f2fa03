/*
 * Builds the models behind a bet detail screen for one bet, by overriding each section property of
 * KNAbstractMineTiaModelFactory with a getter that recomputes on every read. Label data comes from
 * three argument-bound factories and a Joker Plus worker, all injected from Kodein DI. Grids,
 * header, codes and play summary come from model factories built or resolved at the moment of
 * access. Sections that do not apply to this bet are returned as null.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.core.data.proxy.isJalvaRelClosable
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetSubscriptionModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetSubscriptionModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionModel
import fr.taltanix.appfdj.common.core.model.common.KNSectionModelProtocol
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Holds a bet separate from the proxy: grids, header, My Million, raffle and the closable-status
 * check read this bet, while the injected factories, Joker Plus and play summary data read
 * proxy.bet.
 */
class KNMineTiaRTGABOPlusModelFactory constructor(
    di: DI,
    gameType: KNGameTypeEnum,
    proxy: KNMineTiaProxy,
    private val bet: KNBetProxy,
) : KNAbstractMineTiaModelFactory(di, gameType, proxy) {

    // region Data class

    data class KNArgs(val gameType: KNGameTypeEnum, val proxy: KNMineTiaProxy, val bet: KNBetProxy)

    // endregion

    // region Instances

    private val betsInfoModelFactory: KNBetInfoModelFactoryProtocol by instance(arg = KNBetInfoModelFactory.KNArgs(
        gameType = gameType,
        bet = proxy.bet
    ))

    /**
     * A Kodein instance delegate with an argument is resolved on first access and then kept for
     * this factory's lifetime.
     */
    private val betAdditionalInfoModelFactory: KNBetAdditionalInfoModelFactoryProtocol by instance(
        arg = KNBetAdditionalInfoModelFactory.KNArgs(
            bet = proxy.bet
        ))

    private val betSubscriptionModelFactory: KNBetSubscriptionModelFactoryProtocol by instance(
        arg = KNBetSubscriptionModelFactory.KNArgs(
            gameType = gameType,
            bet = proxy.bet
        ))

    private val betJokerPlusWorker: KNBetJokerPlusWorkerProtocol by instance()

    // endregion

    // region Override KNAbstractMineTiaModelFactory

    override val mineTiaBetsInfoSections: List<KNSectionModelProtocol> get() {
        /**
         * At most two sections result, each only when its label list is non-empty.
         */
        val mineTiaBetsInfoModel = mutableListOf<KNSectionModelProtocol>()

        /**
         * Labels are kept in the order bet, option, Joker Plus, total, skipping nulls; for
         * example, if only the bet and total labels exist, the section holds two labels, and if
         * all four are null, takeIf yields null and no section is added.
         */
        var betSection = arrayListOf<KNLabelModelProtocol>().apply {
            betsInfoModelFactory.betInfoBet?.let(::add)
            betsInfoModelFactory.betInfoOptionBet?.let(::add)
            betsInfoModelFactory.betInfoJokerPlusBet?.let(::add)
            betsInfoModelFactory.betInfoTotalBet?.let(::add)
        }.takeIf { it.isNotEmpty() }

        betSection?.let { mineTiaBetsInfoModel.add(KNSectionModel(it)) }

        /**
         * The identifier and validation date are added without a null check, so this list always
         * holds at least two labels and this section is always appended.
         */
        var additionalInfoSection: ArrayList<KNLabelModelProtocol>? = arrayListOf<KNLabelModelProtocol>().apply {
            add(betAdditionalInfoModelFactory.identifier)
            betSubscriptionModelFactory.betSubscriptionPeriod?.let(::add)
            add(betAdditionalInfoModelFactory.validationDate)
        }.takeIf { it.isNotEmpty() }

        additionalInfoSection?.let { mineTiaBetsInfoModel.add(KNSectionModel(it)) }

        return mineTiaBetsInfoModel
    }

    override val mineTiaGrids: KNMineTiaGridsModelProtocol? get() {
        // A new grid model is built on each read, and only when the bet has at least one grid.
        return if (bet.grids.isNotEmpty()) {
            KNMineTiaGridsModel(di, gameType, bet)
        } else {
            null
        }
    }

    override val mineTiaHeader: KNMineTiaHeaderModelProtocol get() {
        // The header factory is created anew on each read and used once.
        return KNMineTiaJalvaRelRTGHeaderModelFactory(di, bet).getMineTiaHeaderModel()
    }

    override val mineTiaJokerPlus: KNMineTiaJokerPlusModelProtocol? get() {
        // The Joker Plus section appears only when the worker reports the option active for this
        // bet's jokerPlus value.
        return if (betJokerPlusWorker.activated(proxy.bet.jokerPlus)) {
            KNMineTiaJokerPlusModelFactory(proxy.bet).mineTiaJokerPlusModel
        } else {
            null
        }
    }

    override val mineTiaMyMillion: KNMineTiaCodesModelProtocol? get() {
        // My Million codes exist only for EUROMILLIONS bets; for those, Kodein picks the codes
        // factory binding keyed by this argument type on each read.
        return if (gameType == KNGameTypeEnum.EUROMILLIONS) {
            di.direct.instance<KNMineTiaJalvaRelMyMillionModelFactory.KNArgs, KNMineTiaCodesModelFactoryProtocol>(
                arg = KNMineTiaJalvaRelMyMillionModelFactory.KNArgs(gameType, bet)
            ).mineTiaCodesModel
        } else {
            null
        }
    }

    override val mineTiaPlay: KNPlaySummaryModelProtocol? get() {
        // The play summary is offered only for statuses accepted by isJalvaRelClosable; the
        // "ABO_PLUS" tag selects that binding, and the delete-in-progress flag lets the summary
        // reflect a pending deletion.
        return if (bet.status.isJalvaRelClosable()) {
            di.direct.instance<KNMineTiaJalvaRelPlaySummaryModelFactory.KNArgs, KNMineTiaPlaySummaryModelFactoryProtocol>(
                tag = "ABO_PLUS",
                arg = KNMineTiaJalvaRelPlaySummaryModelFactory.KNArgs(gameType, proxy.bet, proxy.info.game, proxy.jalvaRelDeleteRequestInProgress)
            ).getMineTiaPlaySummaryModel()
        } else {
            null
        }
    }

    /**
     * This factory never supplies a profit section.
     */
    override val mineTiaProfit: KNProfitModelProtocol? get() {
        return null
    }

    /**
     * The raffle codes are always supplied, never null, through the factory bound to the raffle
     * argument type.
     */
    override val mineTiaRaffle: KNMineTiaCodesModelProtocol get() {
        return di.direct.instance<KNMineTiaJalvaRelRaffleModelFactory.KNArgs, KNMineTiaCodesModelFactoryProtocol>(
            arg = KNMineTiaJalvaRelRaffleModelFactory.KNArgs(gameType, bet)
        ).mineTiaCodesModel
    }

    // endregion
}
