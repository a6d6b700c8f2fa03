/*
 * Builds the display models for one bet's detail screen from a proxy that holds the bet and its
 * game info. Two workers from the DI container (games config and catalog) and two sub-factories
 * bound to this bet feed the overridden properties. Each property is a getter, so its model is
 * rebuilt on every read and nothing is cached here. The status comes from the base class unless
 * the info counts as a Billet JO, and the rewatch summary and warning mention are null unless
 * their conditions hold.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.core.data.proxy.drawTV
import fr.taltanix.appfdj.common.bets.core.data.proxy.isBilletJO
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryButtonEnum
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionModel
import fr.taltanix.appfdj.common.core.model.common.KNSectionModelProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.instance

internal class KNMineTiaIllikoModelFactory(
    di: DI,
    gameType: KNGameTypeEnum,
    proxy: KNMineTiaProxy
) : KNAbstractMineTiaModelFactory(
    di,
    gameType,
    proxy
) {
    /**
     * Bundles the two constructor inputs other than the DI container into one value.
     */
    data class KNArgs(val gameType: KNGameTypeEnum, val proxy: KNMineTiaProxy)
    // Instance
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by di.instance()
    /**
     * Resolved from the container on first use. Its mentions supply the Billet JO status text and
     * the TV-draw warning.
     */
    private val catalog: KNCatalogWorkerProtocol by di.instance()

    // Models Factories
    private val betsInfoModelFactory: KNBetInfoModelFactoryProtocol by instance(arg = KNBetInfoModelFactory.KNArgs(gameType, proxy.bet))

    /**
     * Built with the same bet as the info factory above, so both sections below describe one bet.
     */
    private val betAdditionalInfoModelFactory: KNBetAdditionalInfoModelFactoryProtocol by instance(arg = KNBetAdditionalInfoModelFactory.KNArgs(proxy.bet))

    // KNAbstractMineTiaModelFactory : Implementation

    override val mineTiaBetsInfoSections: List<KNSectionModelProtocol> get() {
        /**
         * Yields at most two sections: the first holds the bet amounts and the second the bet
         * number and dates. For example, if all three amount labels are null, only the second
         * section is returned.
         */
        var sections = mutableListOf<KNSectionModelProtocol>()

        var labels = mutableListOf<KNLabelModelProtocol>()
        betsInfoModelFactory.betInfoInstantGameBet?.also { labels.add(it) }
        betsInfoModelFactory.betInfoObteVik?.also { labels.add(it) }
        betsInfoModelFactory.betInfoTotalBet?.also { labels.add(it) }
        labels.takeIf { it.isNotEmpty() }?.also { sections.add(KNSectionModel(it)) }

        /**
         * Assigning a fresh list rather than clearing the old one leaves the list already given to
         * the first section untouched.
         */
        labels = mutableListOf()
        labels.add(betAdditionalInfoModelFactory.betNumber)
        labels.add(betAdditionalInfoModelFactory.validationDate)
        betAdditionalInfoModelFactory.drawDate?.also { labels.add(it) }
        /**
         * The bet number and validation date are always added, so this section is always present
         * and holds two or three labels.
         */
        labels.takeIf { it.isNotEmpty() }?.also { sections.add(KNSectionModel(it)) }

        return sections
    }

    /**
     * Needs both the bet's gamification and the game's collectable items, and returns null if
     * either is missing.
     */
    override val mineTiaGamification: KNMineTiaGamificationModelProtocol? get() {
        val gamification = proxy.bet.gamification
        val collectableItems = proxy.info.game.collectableItems
        return if (gamification != null && collectableItems != null) KNMineTiaGamificationModel(gamification, collectableItems) else null
    }


    override val mineTiaHeader: KNMineTiaHeaderModelProtocol
            get() = KNMineTiaHeaderModelFactory(proxy.info.game).mineTiaHeaderModel

    /**
     * Offers the resume-game button only when the config worker treats the offer code as motors,
     * the game code is "ORV" and the game is playable. In any other case there is no rewatch
     * summary.
     */
    override val mineTiaRewatchGameSummary: KNMineTiaRewatchGameSummaryModelProtocol? get() {
        val game = proxy.info.game
        return if (gamesConfigWorker.isMotors(game.offerCode) && game.gameCode == "ORV" && game.isPlayable) {
            KNMineTiaRewatchGameSummaryModel(
                KNMineTiaRewatchGameSummaryButtonEnum.GAMIFICATION_PROGRESSION,
                "Reprendre mon jeu",
                KNMineTiaAction.KNRouting.KNPlay,
                "Retrouvez la progression de votre ferme directement dans le jeu"
            )
        } else null
    }

    /**
     * A Billet JO bet gets its own status built from the catalog mention, and every other bet
     * keeps the base class's status.
     */
    override val mineTiaStatus: KNMineTiaStatusModelProtocol?
            get() = if (proxy.info.isBilletJO()) KNMineTiaStatusBilletJOModel(catalog.mentions.bets.billetsJO) else super.mineTiaStatus

    override val mineTiaTitle: String
            get() = proxy.info.game.name

    /**
     * The warning mention is shown only for draws flagged as TV draws, and is null otherwise.
     */
    override val warningMention: String?
            get() = if (proxy.info.drawTV()) catalog.mentions.bets.lrgTV else null
}
