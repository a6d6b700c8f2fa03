/*
 * Turns lobby refine actions into analytics calls. Screen views are sent as view chapters, with
 * {p} replaced by the lobby's page name. Filter, reset, validate and sort actions become touch
 * events, built through trackingWorker.buildTrackingChapters. Actions that need filter or sort
 * state read it from the proxy, and are skipped when the proxy is null.
 */
package fr.taltanix.appfdj.common.lobby.worker.illiko

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineAction
import fr.taltanix.appfdj.common.lobby.utils.illiko.KNIllikoLobbyRefineAudienceTrackingEnum
import fr.taltanix.appfdj.common.lobby.worker.toPageTrackingName

internal class KNIllikoLobbyRefineTrackingWorker(
    private val trackingWorker: KNTrackingWorkerProtocol,
    private val drupalHelper: KNDrupalHelperProtocol,
    private val lobbyID: KNLobbyIdEnum
) : KNIllikoLobbyRefineTrackingWorkerProtocol {

    /**
     * Actions that match no branch are silently ignored.
     */
    override fun trace(route: KNLobbyRefineAction, proxy: KNLobbyRefineProxy?) {
        when (route) {
            is KNLobbyRefineAction.KNScreenView -> {
                // Every occurrence of {p} in each view chapter is replaced by the tracking name of
                // this worker's lobbyID.
                val chapters =
                    KNIllikoLobbyRefineAudienceTrackingEnum.ILLIKO_LOBBY_REFINE_VIEW.getChapters().map { it.replace("{p}", lobbyID.toPageTrackingName()) }
                trackingWorker.traceSolrarenView(chapters = chapters)
            }
            is KNLobbyRefineAction.KNReset -> traceTouch(audience = KNIllikoLobbyRefineAudienceTrackingEnum.ILLIKO_LOBBY_REFINE_FILTER_RESET)
            is KNLobbyRefineAction.KNFilter -> {
                // Traces the section holding the selected filter matching the touched one
                proxy?.filtersProxies?.firstOrNull { it.sectionProxy.any { filter -> filter.title == route.filterProxy.title && filter.selected } }
                    ?.let {
                        // The first section holding a selected filter with the touched title
                        // supplies the labels, in the order section title then filter title. If no
                        // section matches, nothing is traced.
                        val tags = listOf(
                            drupalHelper.replaceDrupalNameMarker(it.sectionTitle),
                            drupalHelper.replaceDrupalNameMarker(route.filterProxy.title)
                        )
                        traceTouch(audience = KNIllikoLobbyRefineAudienceTrackingEnum.ILLIKO_LOBBY_REFINE_FILTER, labels = tags)
                    }
            }
            is KNLobbyRefineAction.KNRouting.KNValidateSelection -> traceTouch(KNIllikoLobbyRefineAudienceTrackingEnum.ILLIKO_LOBBY_REFINE_VALIDATE)
            is KNLobbyRefineAction.KNSortChoiceOrder -> proxy?.let { traceSortAction(KNIllikoLobbyRefineAudienceTrackingEnum.ILLIKO_LOBBY_REFINE_SORT_ORDER, it) }
            is KNLobbyRefineAction.KNSort -> proxy?.let { traceSortAction(KNIllikoLobbyRefineAudienceTrackingEnum.ILLIKO_LOBBY_REFINE_SORT, it) }
            else -> {}
        }
    }

    /**
     * Only the first selected sort option is traced. If none is selected, nothing is sent.
     */
    private fun traceSortAction(
        audience: KNAudienceTrackingEnumProtocol,
        proxy: KNLobbyRefineProxy
    ) {
        proxy.sortProxy.sortProxies.firstOrNull { it.selected }?.let {
            // With ascendingSort false, the labels become the option title followed by
            // "décroissant".
            val chosenOrdering = if (proxy.sortProxy.ascendingSort) "croissant" else "décroissant"
            traceTouch(audience = audience, labels = listOf(drupalHelper.replaceDrupalNameMarker(it.id.title), chosenOrdering))
        }
    }

    /**
     * No caller here passes game, so an empty string is always sent for it. Labels may stay null.
     */
    private fun traceTouch(audience: KNAudienceTrackingEnumProtocol, labels: List<String>? = null, game: String? = null) {
        trackingWorker.tracePianoAnalyticsTouch(
            chapters = trackingWorker.buildTrackingChapters(
                chapters = audience.getChapters(),
                game = game.orEmpty(),
                labels = labels
            )
        )
    }
}
