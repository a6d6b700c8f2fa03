/*
 * Builds the display models for the details screen of an RTG bet: a list of info sections, a
 * header, a profit block, grid and rejected-grid models, code models for My Million and the
 * raffle, and a Joker+ model. Each member is a getter, so the work is redone on every read and
 * nothing is cached. Bet-info data comes from factories resolved through Kodein using proxy.bet,
 * while grids and codes are read from the separate bet constructor argument. The proxy page
 * decides which extra content appears. Any optional part returns null when the bet has nothing to
 * show.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaPageEnum
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionModel
import fr.taltanix.appfdj.common.core.model.common.KNSectionModelProtocol
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Extends the abstract factory and overrides every section that depends on bet and draw data.
 */
class KNMineTiaRTGModelFactory(
    di: DI,
    gameType: KNGameTypeEnum,
    proxy: KNMineTiaProxy,
    private val bet: KNBetProxy,
    private val draw: KNBetDrawProxy
) : KNAbstractMineTiaModelFactory(di, gameType, proxy) {

    /**
     * Groups the constructor values other than di, so they can be passed as one argument.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val proxy: KNMineTiaProxy,
        val bet: KNBetProxy,
        val draw: KNBetDrawProxy
    )

    /**
     * Resolved from the container with gameType and proxy.bet, not with the bet parameter.
     */
    private val betsInfoModelFactory: KNBetInfoModelFactoryProtocol by instance(
        arg = KNBetInfoModelFactory.KNArgs(
            gameType = gameType,
            bet = proxy.bet
        )
    )

    private val betAdditionalInfoModelFactory: KNBetAdditionalInfoModelFactoryProtocol by instance(
        arg = KNBetAdditionalInfoModelFactory.KNArgs(
            bet = proxy.bet
        )
    )

    private val betJokerPlusWorker: KNBetJokerPlusWorkerProtocol by instance()

    override val mineTiaBetsInfoSections: List<KNSectionModelProtocol> get() {
        val sections = mutableListOf<KNSectionModelProtocol>()

        /**
         * listOfNotNull drops the parts that are absent, and ifEmpty turns an all-null result into
         * null. So no empty section is added. For example, if only betInfoTotalBet is non-null,
         * the section holds one item.
         */
        listOfNotNull(
            betsInfoModelFactory.betInfoPartBet,
            betsInfoModelFactory.betInfoParts,
            betsInfoModelFactory.betInfoBet,
            betsInfoModelFactory.betInfoOptionBet,
            betsInfoModelFactory.betInfoJokerPlusBet,
            betsInfoModelFactory.betInfoTotalBet
        ).ifEmpty { null }?.let {
            sections.add(
                element = KNSectionModel(
                    sectionItems = it
                )
            )
        }

        /**
         * Only the DETAILS page gets the additional-info section. Unlike the first section, it is
         * added even when all four values are null.
         */
        if (proxy.page == KNMineTiaPageEnum.DETAILS) {
            sections.add(
                element = KNSectionModel(
                    sectionItems = listOfNotNull(
                        betAdditionalInfoModelFactory.reference,
                        betAdditionalInfoModelFactory.betNumber,
                        betAdditionalInfoModelFactory.validationDate,
                        betAdditionalInfoModelFactory.drawDate
                    )
                )
            )
        }

        return sections
    }

    /**
     * A new header factory is built from the draw on each read.
     */
    override val mineTiaHeader: KNMineTiaHeaderModelProtocol get() =
        KNMineTiaRTGHeaderModelFactory(di, gameType, draw).mineTiaHeaderModel

    override val mineTiaProfit: KNProfitModelProtocol? get() =
        when (proxy.page) {
            // Only the deep details page uses the global deep profit factory, which is resolved
            // with the bet and draw. Other pages fall back to the parent's profit.
            KNMineTiaPageEnum.DETAILS_DEEP -> di.direct.instance<KNMineTiaRTGGlobalDeepProfitModelFactory.KNArgs, KNMineTiaProfitModelFactoryProtocol>(
                arg = KNMineTiaRTGGlobalDeepProfitModelFactory.KNArgs(
                    bet = bet,
                    draw = draw
                )
            ).mineTiaProfitModel
            else -> super.mineTiaProfit
        }

    /**
     * A null result lets the screen leave out the grid block for a bet with no grids.
     */
    override val mineTiaGrids: KNMineTiaGridsModelProtocol? get() =
        if (bet.grids.isNotEmpty()) {
            KNMineTiaGridsModel(di, gameType, bet)
        } else {
            null
        }

    override val mineTiaRejectedGrids: KNMineTiaRejectedGridsModelProtocol? get() =
        if (bet.rejectedGrids.isNotEmpty()) {
            KNMineTiaRejectedGridsModel(di, gameType, bet)
        } else {
            null
        }

    /**
     * The My Million block appears when at least one code has type MY_MILLION.
     */
    override val mineTiaMyMillion: KNMineTiaCodesModelProtocol? get() =
        if (bet.codes.any { it.type == KNCodeTypeEnum.MY_MILLION }) {
            di.direct.instance<KNMineTiaMyMillionModelFactory.KNArgs, KNMineTiaCodesModelFactoryProtocol>(
                arg = KNMineTiaMyMillionModelFactory.KNArgs(gameType, bet)
            ).mineTiaCodesModel
        } else {
            null
        }

    override val mineTiaRaffle: KNMineTiaCodesModelProtocol? get() {
        if (!bet.codes.any { it.type == KNCodeTypeEnum.RAFFLE }) return null

        // Only the first raffle code's date is used; any later raffle codes do not change the
        // check.
        val firstDrawDate = bet.codes.firstOrNull { it.type == KNCodeTypeEnum.RAFFLE }?.firstDrawDateV2

        // Outside the Loto universe, the raffle is only shown for EuroMillions when the draw matches its first draw date
        if (!gameType.isLotoUniverse) {
            if (gameType != KNGameTypeEnum.EUROMILLIONS) return null
            val drawnAt = draw.drawResult.drawnAt
            // A missing draw date hides the raffle, even if firstDrawDate is also null.
            if (drawnAt == null || drawnAt != firstDrawDate) return null
        }

        // Loto-universe games reach this point without any date check.
        return di.direct.instance<KNMineTiaRaffleModelFactory.KNArgs, KNMineTiaCodesModelFactoryProtocol>(
            arg = KNMineTiaRaffleModelFactory.KNArgs(gameType, bet)
        ).mineTiaCodesModel
    }

    /**
     * Whether Joker+ shows is decided by the worker from proxy.bet.jokerPlus, and the model is
     * built from that same bet.
     */
    override val mineTiaJokerPlus: KNMineTiaJokerPlusModelProtocol? get() =
        if (betJokerPlusWorker.activated(proxy.bet.jokerPlus)) {
            KNMineTiaJokerPlusModelFactory(bet = proxy.bet).mineTiaJokerPlusModel
        } else {
            null
        }
}
