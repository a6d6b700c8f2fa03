package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.toTrackingCategory
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.utils.toNumericString
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Class providing functions to handle tracking features in a bet details context.
 */
abstract class KNAbstractMineTiaTrackingWorker(
        override val di: DI,
        protected val gameType: KNGameTypeEnum,
        protected val bet: KNMineTiaProxy,
) : KNMineTiaTrackingWorkerProtocol,
    DIAware {
    // region Properties
    // Injects
    protected val trackingWorker by instance<KNTrackingWorkerProtocol>()
    protected val gamesTrackingWorker by instance<KNGamesTrackingWorkerProtocol>()

    private val jokerPlusWorker by instance<KNBetJokerPlusWorkerProtocol>()

    /**
     * Game name used for tracking.
     */
    protected val game =
        if (!gameType.isRTG) (bet.info.game.falconName.takeIf { it.isNotEmpty() }
            ?: run { gameType.toTrackingName() }) else gameType.toTrackingName()

    /**
     * Provide the sessionStore
     */
    private val sessionStore by instance<KNSessionStoreProtocol>()

    // endregion
    // region Public

    /**
     * Provide eulerian param.
     * @param gameType game type.
     * @param mineTia current bet details.
     */
    open fun buildEulerianMineTia(gameType: KNGameTypeEnum, mineTia: KNMineTiaProxy): MutableMap<String, String> {
        val value: MutableMap<String, String> = HashMap()
        // Common params come first, so any bet-specific key written below overrides a key of the
        // same name. The name used here is the worker's `game`, derived from the constructor's
        // gameType, not from the gameType argument.
        value.putAll(trackingWorker.buildEulerianParam(this@KNAbstractMineTiaTrackingWorker.game))
        // Set only for multi-draw bets, as the number of draws still to come. For example, a total
        // of 5 with 2 past gives "3". It is omitted when draws is null or the total is 1.
        mineTia.draws?.takeIf { it.total > 1 }
            ?.also { draws -> value["abonnement"] = (draws.total - draws.past.size).toString() }
        // Flags whether at least one grid has its option enabled. It is sent only for RTG games.
        if (gameType.isRTG) value["options_jeu"] = mineTia.bet.grids.any { it.option }.toNumericString()
        // Joker+ state is sent only for Loto-universe games and Keno.
        if (gameType.isLotoUniverse || gameType == KNGameTypeEnum.KENO) value["joker_plus"] =
            jokerPlusWorker.activated(mineTia.bet.jokerPlus).toNumericString()
        return value
    }

    // endregion
    // region Protected
    /**
     * Handle tracking event on batch tracking for bet details.
     * @param gameType game type.
     * @param gameName game name.
     * @param gameStatus game status.
     * @param eventTitle event name
     */
    protected fun traceBatchHistoryEvent(gameType: KNGameTypeEnum, gameName: String, gameStatus: String, eventTitle: String) {
        val values = mutableMapOf<String, String>()
        values["game_name"] = gameName
        values["statut_jeu"] = gameStatus
        // The category comes from the gameType argument, while the game name is taken as passed.
        trackingWorker.traceBatchEvent(
            batchProxy = trackingWorker.buildBatchEventProxy(
            eventTitle = eventTitle,
            eventValue = gameType.toTrackingCategory(),
            attributs = values
        ))
    }
    // endregion
}
