/*
 * Turns bingo lobby refine actions into analytics tags. `trace` dispatches on the action type.
 * Screen views take the refine-view chapters, replace "{p}" with the lobby's page name and send
 * them through `traceSolrarenView`. Sort, filter, reset and validate actions go through
 * `traceTouch`, which builds chapters from the audience enum and sends a Piano Analytics touch.
 * Sort and filter touches need a non-null proxy with a selected entry; without one nothing is
 * sent.
 */
package fr.taltanix.appfdj.common.lobby.worker.bingo

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineAction
import fr.taltanix.appfdj.common.lobby.utils.bingo.KNBingoLobbyRefineAudienceTrackingEnum
import fr.taltanix.appfdj.common.lobby.worker.toPageTrackingName

class KNBingoLobbyRefineTrackingWorker(
    private val trackingWorker: KNTrackingWorkerProtocol,
    private val drupalHelper: KNDrupalHelperProtocol,
    private val lobbyID: KNLobbyIdEnum
) : KNBingoLobbyRefineTrackingWorkerProtocol {
    /**
     * Sends nothing when no sort entry is selected. Otherwise the labels are the selected sort's
     * title (after Drupal marker replacement) followed by "croissant" when ascendingSort is true,
     * else "décroissant".
     */
    private fun traceSortAction(audience: KNAudienceTrackingEnumProtocol, proxy: KNLobbyRefineProxy) {
        // Get selected sort
        proxy.sortProxy.sortProxies.find { it.selected }?.let { sortProxy ->
            val sortOder = if (proxy.sortProxy.ascendingSort) "croissant" else "décroissant"
            traceTouch(audience, listOf(drupalHelper.replaceDrupalNameMarker(sortProxy.id.title), sortOder))
        }
    }

    /**
     * A null game is passed on as an empty string. Labels stay null when omitted, as for reset and
     * validate.
     */
    private fun traceTouch(audience: KNAudienceTrackingEnumProtocol, labels: List<String>? = null, game: String? = null) {
        val chaps = trackingWorker.buildTrackingChapters(
            chapters = audience.getChapters(),
            game = game.orEmpty(),
            labels = labels
        )

        trackingWorker.tracePianoAnalyticsTouch(chapters = chaps)
    }

    override fun trace(route: KNLobbyRefineAction, proxy: KNLobbyRefineProxy?) {
        // The screen view ignores the proxy, and any action not matched below is dropped silently.
        when (route) {
            is KNLobbyRefineAction.KNScreenView -> {
                // Perform screen view tagging
                val chaps = KNBingoLobbyRefineAudienceTrackingEnum.BINGO_LOBBY_REFINE_VIEW.getChapters(
                ).map { it.replace("{p}", lobbyID.toPageTrackingName()) }

                trackingWorker.traceSolrarenView(chaps)
            }

            is KNLobbyRefineAction.KNSortChoiceOrder -> {
                // trace tracking touch
                proxy?.let { traceSortAction(KNBingoLobbyRefineAudienceTrackingEnum.BINGO_LOBBY_REFINE_SORT_ORDER, it) }
            }

            is KNLobbyRefineAction.KNSort -> {
                // trace tracking touch
                proxy?.let { traceSortAction(KNBingoLobbyRefineAudienceTrackingEnum.BINGO_LOBBY_REFINE_SORT, it) }
            }

            is KNLobbyRefineAction.KNFilter -> {
                // Uses the first section holding an entry whose title equals the touched filter's
                // title and that is selected. A filter just deselected, or a title not found,
                // sends no touch. Labels are the section title, then the filter title.
                proxy?.filtersProxies?.find { section ->
                    section.sectionProxy.find { it.title == route.filterProxy.title && it.selected } != null
                }?.let {
                    // Trace
                    traceTouch(
                        KNBingoLobbyRefineAudienceTrackingEnum.BINGO_LOBBY_REFINE_FILTER,
                        listOf(drupalHelper.replaceDrupalNameMarker(it.sectionTitle), drupalHelper.replaceDrupalNameMarker(route.filterProxy.title))
                    )
                }
            }

            is KNLobbyRefineAction.KNReset -> {
                traceTouch(KNBingoLobbyRefineAudienceTrackingEnum.BINGO_LOBBY_REFINE_FILTER_RESET)
            }

            is KNLobbyRefineAction.KNRouting.KNValidateSelection -> {
                traceTouch(KNBingoLobbyRefineAudienceTrackingEnum.BINGO_LOBBY_REFINE_VALIDATE,null,null)
            }

            else -> {
                // Do nothing
            }
        }
    }
}
