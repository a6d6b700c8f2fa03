/*
 * Builds the display models for a bingo bet's detail screen from the bet and game info held by the
 * proxy, using helpers resolved through Kodein DI. Every property is recomputed on each read, so
 * callers see current data and the current time. The info sections come from card labels, the
 * total bet and the bet's additional fields. The profit summary comes from the cards' winnings.
 * The header and title come from the game info. The rewatch button depends on the current time
 * compared with the validation date plus the catalog's replay duration.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetBingoInfoModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryButtonEnum
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionModel
import fr.taltanix.appfdj.common.core.model.common.KNSectionModelProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction

import com.soywiz.klock.seconds

import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

internal class KNMineTiaBingoModelFactory(
        di: DI,
        gameType: KNGameTypeEnum,
        proxy: KNMineTiaProxy
) : KNAbstractMineTiaModelFactory(di, gameType, proxy) {
    /**
     * Groups the same game type and proxy that the constructor takes, so both can be passed as a
     * single argument object.
     */
    internal data class KNArgs(
        val gameType: KNGameTypeEnum,
        val proxy: KNMineTiaProxy
    )

    private val dateHelper: KNDateHelperProtocol by instance()
    private val dateNowWorker: KNDateNowWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    /**
     * Both factories are built from proxy.bet when they are first used, because the Kodein
     * instance delegate resolves lazily.
     */
    private val betsInfoModelFactory: KNBetInfoModelFactoryProtocol by instance(arg = KNBetInfoModelFactory.KNArgs(gameType, proxy.bet))
    private val betAdditionalInfoModelFactory: KNBetAdditionalInfoModelFactoryProtocol by instance(arg = KNBetAdditionalInfoModelFactory.KNArgs(proxy.bet))

    override val mineTiaBetsInfoSections: List<KNSectionModelProtocol>
        get() {
            val sections = mutableListOf<KNSectionModelProtocol>()
            val betsInfoLabels = mutableListOf<KNLabelModelProtocol>()
            /**
             * With null cards no card labels are added. Otherwise a bingo info model is resolved
             * with the cards as its argument, and a null price or played-count label is dropped.
             */
            proxy.bet.cards?.let { cards ->
                val bingoInfoModel: KNBetBingoInfoModelProtocol = direct.instance(arg = cards)
                betsInfoLabels += listOfNotNull(
                    bingoInfoModel.betBingoInfoCardPrice,
                    bingoInfoModel.betBingoInfoCardPlayed
                )
            }
            /**
             * The total bet is appended after the card labels, giving the order price, cards
             * played, total.
             */
            betsInfoModelFactory.betInfoTotalBet?.let { betsInfoLabels += it }
            // Empty sections are not added
            betsInfoLabels.takeIf { it.isNotEmpty() }?.let { sections += KNSectionModel(it) }
            /**
             * A second section lists the reference, bet number, draw number, validation date and
             * draw date in that order, skipping nulls. The result therefore has zero, one or two
             * sections.
             */
            listOfNotNull(
                betAdditionalInfoModelFactory.reference?.let { reference -> reference },
                betAdditionalInfoModelFactory.betNumber,
                betAdditionalInfoModelFactory.betDrawNumber?.let { drawNumber -> drawNumber },
                betAdditionalInfoModelFactory.validationDate,
                betAdditionalInfoModelFactory.drawDate?.let { drawDate -> drawDate }
            ).takeIf { it.isNotEmpty() }?.let { sections += KNSectionModel(it) }
            return sections
        }
    override val mineTiaBingoProfitSummary: KNMineTiaBingoProfitSummaryModelProtocol?
        get() {
            var profitSummary: KNMineTiaBingoProfitSummaryModelProtocol? = null
            // A winnings map that is null or empty yields no profit summary.
            proxy.bet.cards?.winning.takeIf { !it.isNullOrEmpty() }?.let {
                profitSummary = KNMineTiaBingoProfitSummaryModel(proxy.bet.cards?.winning!!)
            }
            return profitSummary
        }
    override val mineTiaHeader: KNMineTiaHeaderModelProtocol
        get() {
            return KNMineTiaHeaderModelFactory(proxy.info.game).mineTiaHeaderModel
        }
    override val mineTiaRewatchGameSummary: KNMineTiaRewatchGameSummaryModelProtocol?
        get() {
            val validationDate = proxy.bet.validationDateV2
            // The catalog is read again on every access to this property.
            val replayDuration = catalogWorker.get().bingo.properties.bingoReplayDuration

            // The draw can be rewatched until the replay duration has elapsed since validation
            return if (validationDate != null &&
                replayDuration != null &&
                this.dateHelper.isDateBefore(this.dateNowWorker.getDateNow(), validationDate + replayDuration.seconds)
            ) {
                KNMineTiaRewatchGameSummaryModel(
                    KNMineTiaRewatchGameSummaryButtonEnum.BINGO_REWATCH,
                    "Revoir le tirage",
                    KNMineTiaAction.KNRouting.KNRewatch
                )
            } else {
                // This branch is reached when the validation date is missing, the replay duration
                // is missing or the replay window has passed.
                null
            }
        }
    override val mineTiaTitle: String
        get() {
            // Uses the same game info that feeds the header.
            return proxy.info.game.name
        }
} // class KNMineTiaBingoModelFactory
