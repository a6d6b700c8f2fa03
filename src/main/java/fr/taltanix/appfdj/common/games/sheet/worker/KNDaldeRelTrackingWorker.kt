/*
 * Reports analytics for a game-sheet screen: trace routes each action to a private method that
 * takes a fixed enum entry's chapters, has the tracking worker build the final chapter list from
 * them with the game name and a category label, then sends it. Screen views go out as a Piano
 * Analytics view plus an Eulerian page, play taps as a touch plus an Eulerian page, and scan and
 * collection taps only as touches. The game name is fixed at construction, and both workers come
 * from the DI container.
 */
package fr.taltanix.appfdj.common.games.sheet.worker

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction
import fr.taltanix.appfdj.common.games.sheet.utils.KNDaldeRelAudienceTrackingEnum
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNDaldeRelTrackingWorker(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val game: KNGameProxy
) : KNDaldeRelTrackingWorkerProtocol, DIAware {
    /**
     * Resolved lazily from di by Kodein on first access, so a missing binding fails at the first
     * trace call rather than at construction.
     */
    private val trackingWorker: KNTrackingWorkerProtocol by instance()
    private val gamesTrackingWorker: KNGamesTrackingWorkerProtocol by instance()
    /**
     * Computed once: a non-RTG game uses its falconName, falling back to the type's tracking name
     * when that is empty, while an RTG type always uses the tracking name whatever falconName
     * holds.
     */
    private val gameName: String = if (!gameType.isRTG) game.falconName.ifEmpty { gameType.toTrackingName() } else gameType.toTrackingName()



    private fun collection() {
        val chapters: List<String> = KNDaldeRelAudienceTrackingEnum.GAME_SHEET_COLLECTION.getChapters()
        val trackingPianoAnalytics: List<String> = trackingWorker.buildTrackingChapters(
            chapters = chapters,
            game = gameName,
            labels = listOf(gameType.toDaldeRelTrackingCategory())
        )
        trackingWorker.tracePianoAnalyticsTouch(chapters = trackingPianoAnalytics)
    }

    private fun play() {
        val chapters: List<String> = KNDaldeRelAudienceTrackingEnum.GAME_SHEET_PLAY.getChapters()
        val trackingPianoAnalytics: List<String> = trackingWorker.buildTrackingChapters(
            chapters = chapters,
            game = gameName,
            labels = listOf(gameType.toDaldeRelTrackingCategory())
        )
        trackingWorker.tracePianoAnalyticsTouch(chapters = trackingPianoAnalytics)
        // Built from the already-built chapters but, unlike the screen view, without the game
        // proxy.
        val eulerianProxy: KNEulerianProxy = gamesTrackingWorker.buildEulerianProxy(
            gameType = gameType,
            chapters = trackingPianoAnalytics
        )
        trackingWorker.traceEulerianPage(proxy = eulerianProxy)
    }

    private fun scan() {
        val chapters: List<String> = KNDaldeRelAudienceTrackingEnum.GAME_SHEET_SCAN.getChapters()
        val trackingPianoAnalytics: List<String> = trackingWorker.buildTrackingChapters(
            chapters = chapters,
            game = gameName,
            labels = listOf(gameType.toDaldeRelTrackingCategory())
        )
        trackingWorker.tracePianoAnalyticsTouch(chapters = trackingPianoAnalytics)
    }

    /**
     * Receives the same proxy the class holds, since trace passes that property; this is the only
     * method that reports a view rather than a touch.
     */
    private fun screenView(game: KNGameProxy) {
        val chapters: List<String> = KNDaldeRelAudienceTrackingEnum.GAME_SHEET.getChapters()
        val trackingPianoAnalytics: List<String> = trackingWorker.buildTrackingChapters(
            chapters = chapters,
            game = gameName,
            labels = listOf(gameType.toDaldeRelTrackingCategory())
        )
        trackingWorker.tracePianoAnalyticsView(chapters = trackingPianoAnalytics)
        val eulerianProxy: KNEulerianProxy = gamesTrackingWorker.buildEulerianProxy(
            gameType = gameType,
            game = game,
            chapters = trackingPianoAnalytics
        )
        trackingWorker.traceEulerianPage(proxy = eulerianProxy)
    }


    /**
     * isRTG is checked first, so any RTG type yields tirage before the ILLIKO and BINGO
     * comparisons; any other type gives an empty label in the single-item labels list.
     */
    private fun KNGameTypeEnum.toDaldeRelTrackingCategory(): String = when {
        isRTG -> "tirage"
        this == KNGameTypeEnum.ILLIKO -> "illiko"
        this == KNGameTypeEnum.BINGO -> "bingo"
        else -> ""
    }

    override fun trace(action: KNDaldeRelAction) {
        // Transaction history, init and video replay actions send nothing.
        when (action) {
            is KNDaldeRelAction.KNScreenView -> screenView(game = game)
            is KNDaldeRelAction.KNRouting.KNPlay -> play()
            is KNDaldeRelAction.KNRouting.KNScan -> scan()
            is KNDaldeRelAction.KNRouting.KNCollection -> collection()
            is KNDaldeRelAction.KNRouting.KNTransactionHistory -> Unit
            is KNDaldeRelAction.KNInit -> Unit
            is KNDaldeRelAction.KNRouting.KNVideoReplay -> Unit
        }
    }
}
