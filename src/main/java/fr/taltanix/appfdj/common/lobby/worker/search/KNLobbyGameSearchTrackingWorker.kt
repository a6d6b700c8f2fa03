/*
 * Sends analytics for the game search lobby. Screen views go out as Solraren views, while game
 * launches and errors go out as Piano Analytics search events. trace picks the path from the
 * action type. traceRoute and traceError both pass through traceSearch, which fills each chapter's
 * "{p}" placeholder with the search type's tracking name. Screen view chapters get the lobby's
 * mode name in that placeholder instead.
 */
package fr.taltanix.appfdj.common.lobby.worker.search

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.tracking.KNSDKTrackersEnum
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.utils.toInt
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchAction
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.search.toTrackingName
import fr.taltanix.appfdj.common.lobby.utils.search.KNSearchLobbyAudienceTrackingEnum
import fr.taltanix.appfdj.common.lobby.worker.toModeTrackingName
import fr.taltanix.appfdj.common.lobby.worker.toPageTrackingName

/**
 * lobbyID and searchType are fixed at construction, so every event from one instance reports the
 * same lobby and search type.
 */
class KNLobbyGameSearchTrackingWorker(
    private val trackingWorker: KNTrackingWorkerProtocol,
    private val drupalHelper: KNDrupalHelperProtocol,
    private val lobbyID: KNLobbyIdEnum,
    private val searchType: KNLobbyGameSearchTypeEnum
) : KNLobbyGameSearchTrackingWorkerProtocol {

    data class KNArgs(
        val lobbyID: KNLobbyIdEnum,
        val searchType: KNLobbyGameSearchTypeEnum
    )

    private fun buildChaptersMode(): List<String> =
        KNSearchLobbyAudienceTrackingEnum.LOBBY_SEARCH_VIEW.getChapters().map {
            /**
             * The mode name is lowercased and its spaces become underscores, so "Mode Name" fills
             * "{p}" as "mode_name".
             */
            it.replace("{p}", lobbyID.toModeTrackingName().lowercase().replace(" ", "_"))
        }

    override fun trace(route: KNLobbyGameSearchAction, keyboardInput: String) {
        // Actions other than screen views and routings are dropped without tracing.
        when (route) {
            is KNLobbyGameSearchAction.KNScreenView -> this.traceView()
            is KNLobbyGameSearchAction.KNRouting -> this.traceRoute(route, keyboardInput)
            else -> Unit
        }
    }

    /**
     * Error events carry no game name, and ise_page is always 0 whatever was typed.
     */
    override fun traceError(keyboardInput: String) {
        this.traceSearch(
            KNSearchLobbyAudienceTrackingEnum.LOBBY_SEARCH,
            null,
            searchType.toTrackingName(),
            mapOf(
                "ise_keyword" to drupalHelper.replaceDrupalNameMarker(keyboardInput),
                "ise_page" to 0,
                "search_position" to lobbyID.toPageTrackingName()
            )
        )
    }

    //region privates
    private fun traceRoute(route: KNLobbyGameSearchAction.KNRouting, keyboardInput: String) {
        // Only the three play routings carry tracking data, so any other routing stops at the null
        // check below.
        val trackingProxy = when (route) {
            is KNLobbyGameSearchAction.KNRouting.KNPlay -> route.tracking
            is KNLobbyGameSearchAction.KNRouting.KNPlayBingo -> route.tracking
            is KNLobbyGameSearchAction.KNRouting.KNPlayIlliko -> route.tracking
            else -> null
        }

        if (null == trackingProxy) {
            return
        }

        this.traceSearch(
            KNSearchLobbyAudienceTrackingEnum.LOBBY_SEARCH,
            trackingProxy.itemName,
            searchType.toTrackingName(),
            mapOf(
                "ise_keyword" to drupalHelper.replaceDrupalNameMarker(keyboardInput),
                "ise_page" to (keyboardInput.isNotEmpty()).toInt(),
                "search_position" to lobbyID.toPageTrackingName(),
                "jeu" to trackingProxy.itemName
            )
        )
    }

    private fun traceSearch(
        audience: KNAudienceTrackingEnumProtocol,
        game: String?,
        page: String,
        customProperties: Map<String, Any>
    ) {
        // A null game is passed to buildTrackingChapters as an empty string, which keeps error
        // events on the same chapter path as game launches.
        val trackingChapters = audience.getChapters()
            .let { chapters -> trackingWorker.buildTrackingChapters(chapters, game.orEmpty()) }
            .map { it.replace("{p}", page) }

        // The search event is sent only while the Piano Analytics tracker is enabled.
        trackingWorker.traceWhenEnabled(KNSDKTrackersEnum.PIANO_ANALYTICS) {
            trackingWorker.tracePianoAnalyticsSearch(trackingChapters, customProperties)
        }
    }

    private fun traceView() {
        val trackingChapters = this.buildChaptersMode()
            .let { chapters -> trackingWorker.buildTrackingChapters(chapters) }

        // Screen views go to Solraren, with no enabled check here.
        trackingWorker.traceSolrarenView(trackingChapters)
    }
    //endregion
}
