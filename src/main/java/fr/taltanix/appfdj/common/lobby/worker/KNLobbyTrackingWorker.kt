/*
 * Sends lobby analytics: a page view when the lobby is shown and a touch event for each routing
 * action. Chapter templates come from audience enums, have their {m} and {p} placeholders filled
 * with this lobby's mode and page names, and are then finished by
 * trackingWorker.buildTrackingChapters. Page views go to Piano Analytics, Eulerian and Solraren,
 * while touches go only to Piano Analytics. The lobby id given at construction sets every name
 * used.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.lobby.utils.KNLobbyAudienceTrackingEnum

class KNLobbyTrackingWorker(
    private val trackingWorker: KNTrackingWorkerProtocol,
    private val gamesTrackingWorker: KNGamesTrackingWorkerProtocol,
    private val lobbyID: KNLobbyIdEnum,
) : KNLobbyTrackingWorkerProtocol {
    /**
     * Each placeholder is replaced by the lobby's name in lowercase with spaces turned into
     * underscores, so for ILLIKO_GRATTAGE the chapter "{m}/{p}" becomes "jeux_illiko/grattage".
     * Lobbies with no mapped name get an empty string, so the placeholder is simply removed.
     */
    private fun buildChaptersMode(chapters: List<String>): List<String> =
        chapters.map { it.replace("{m}", lobbyID.toModeTrackingName().lowercase()
                                             .replace(" ", "_")) }
                .map { it.replace("{p}", lobbyID.toPageTrackingName().lowercase()
                                             .replace(" ", "_")) }

    /**
     * A null game is passed on as an empty string, and a label becomes a one-item labels list or
     * stays null.
     */
    private fun traceTouch(audience: KNAudienceTrackingEnumProtocol,
                           label: String? = null,
                           game: String? = null) {
        val lobbyChapters = audience.getChapters()
        val trackingChapters =
            trackingWorker.buildTrackingChapters(buildChaptersMode(lobbyChapters),
                                                 game.orEmpty(),
                                                 labels = label?.let { listOf(label) })
        trackingWorker.tracePianoAnalyticsTouch(trackingChapters)
    }

    /**
     * The caller's properties are copied into a new mutable map, which is empty by default.
     */
    private fun traceView(chapters: List<String>, customProperties: Map<String, String> = mapOf()) {
        val parameters = mutableMapOf<String, String>()
        customProperties.forEach { parameters[it.key] = it.value }
        trackingWorker.tracePianoAnalyticsView(chapters, parameters)
    }

    override fun tracePageView() {
        // Lobbies without a screen-view audience trace nothing. The others send the same built
        // chapters to Piano Analytics, Eulerian and Solraren.
        lobbyID.getScreenViewTrackingAudience()?.getChapters()?.apply {
            val modeChaptersMode = buildChaptersMode(this)
            val trackingChapters = trackingWorker.buildTrackingChapters(modeChaptersMode)
            traceView(trackingChapters)
            // The Eulerian proxy is built from the same finished chapters as the Piano view.
            gamesTrackingWorker.buildEulerianProxy(chapters =
                                                           trackingChapters)
                .apply { trackingWorker.traceEulerian(this) }
            trackingWorker.traceSolrarenView(chapters = trackingChapters)
        }
    }

    /**
     * Refine routes trace LOBBY_REFINE with no label or game. For other routes, a slice name means
     * a tile open, with the slice as the label and the item name as the game. If there is no slice
     * name, an item name alone means a banner open labelled with that item. If the route has
     * neither name, nothing is traced.
     */
    override fun traceRouting(route: KNLobbyAction.KNRouting) {
        when (route) {
            is KNLobbyAction.KNRouting.KNOpenRefine ->
                KNLobbyAudienceTrackingEnum.LOBBY_REFINE.also(::traceTouch)
            else -> {
                route.tracking?.sliceName?.also {
                    traceTouch(audience = KNLobbyAudienceTrackingEnum.LOBBY_TILE_OPEN,
                               label = it,
                               game = route.tracking!!.itemName)
                } ?: route.tracking?.itemName?.also {
                    traceTouch(audience = KNLobbyAudienceTrackingEnum.LOBBY_BANNER_OPEN,
                               label = it)
                }
            }
        }
    }
}
