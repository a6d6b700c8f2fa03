/*
 * Turns a carousel widget into a lobby carousel by filtering its game items against an optional
 * list of game names, ordering them, counting the selected refine filters and setting a count
 * title. getWidgetProxy picks the bingo or illiko path by widget type. Both paths read the refine
 * state for that widget type from a store bound to this lobby. Bingo uses the user's chosen sort
 * and direction; illiko uses the order of the given names or, without them, newness.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.utils.concatSentence
import fr.taltanix.appfdj.common.core.utils.pluralize
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy.KNDrupalGameProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy.KNDrupalCarouselProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortEnum
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStoreProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNLobbyWidgetMapperFactory(override val di: DI, lobbyID: KNLobbyIdEnum) :
    KNLobbyWidgetMapperFactoryProtocol, DIAware {

    /**
     * The store is resolved with lobbyID as its argument, so each factory reads refine state for
     * its own lobby.
     */
    private val lobbyRefineStore: KNLobbyRefineStoreProtocol by instance(arg = lobbyID)

    private fun toBingoLobbyWidgetProxy(
        widget: KNDrupalWidgetCarouselProxy,
        games: List<String>?
    ): KNDrupalCarouselProxy {
        val lobbyRefineProxy = lobbyRefineStore.get(widget.widgetType)

        // A null or empty games list keeps every item. Closed rooms are split off so they end up
        // after the sorted open rooms.
        val (bingoRoomClosed, bingoRoomNotClosed) = (widget.items as List<KNDrupalGameProxy>)
            .filter { games.isNullOrEmpty() || games.contains(it.game.falconName) }
            .partition { it.bingoRoomClosed }

        val refinedItems = bingoRoomNotClosed.sortedBy {
            // If no sort entry is selected, rooms sort by start time. Items whose key is null sort
            // first in ascending order.
            when (lobbyRefineProxy.sortProxy.sortProxies.firstOrNull { it.selected }?.id) {
                KNLobbyRefineSortEnum.AMOUNT_JACKPOT -> it.game.prizeProxy.amount?.toDouble()
                KNLobbyRefineSortEnum.PLAYERS -> it.nbPlayers?.toDouble()
                else -> it.startTime?.toDouble()
            }
        }.let {
            if (lobbyRefineProxy.sortProxy.ascendingSort) {
                it
            } else {
                // Only open rooms are reversed; closed rooms are appended afterwards in their
                // filtered order.
                it.reversed()
            }
        }.toMutableList().also { it.addAll(bingoRoomClosed) }

        return widget.copy(
            items = refinedItems,
            activatedFilters = lobbyRefineProxy.filtersProxies.sumOf { it.sectionProxy.count { it.selected } }
        ).let {
            // With 5 items the count is joined with "jeux"; with 1 or 0 items it is joined with
            // "jeu".
            it.copy(title = it.items.size.toString().concatSentence("jeu".pluralize(it.items.size > 1, "jeux")))
        }
    }

    private fun toIllikoLobbyWidgetProxy(
        widget: KNDrupalWidgetCarouselProxy,
        games: List<String>?
    ): KNDrupalCarouselProxy {
        val gamesIndex: Map<String, Int>? = games?.mapIndexed { index, falconName ->
            falconName to index
        }?.toMap()
        val lobbyRefineProxy = lobbyRefineStore.get(widget.widgetType)

        val refinedItems = (widget.items as List<KNDrupalGameProxy>)
            .filter { games == null || games.contains(it.game.falconName) }
            .let {
                // With names given, items follow that list's order. Otherwise the reversed
                // ascending comparison puts new games first, then the latest created, then names A
                // to Z.
                gamesIndex?.let { gamesIndex -> it.sortedBy { gamesIndex[it.game.falconName] } }
                    ?: it
                        .sortedWith(
                            compareBy<KNDrupalGameProxy> { it.game.new }
                                .thenBy { it.game.created }
                                .thenByDescending { it.game.name }
                        )
                        .reversed()
            }.map {
                it.copy(route = it.route)
            }

        return widget.copy(
            items = refinedItems,
            activatedFilters = lobbyRefineProxy.filtersProxies.sumOf { it.sectionProxy.count { it.selected } },
        ).let {
            it.copy(title = it.items.size.toString().concatSentence("jeu".pluralize(it.items.size > 1, "jeux")))
        }
    }

    override fun getWidgetProxy(
        widget:KNDrupalWidgetCarouselProxy,
        games: List<String>?
    ): KNDrupalCarouselProxy {
        // The when is exhaustive over the enum, so a new widget type needs its own branch.
        return when (widget.widgetType) {
            KNDrupalWidgetCarouselTypeEnum.WIDGET_BINGO -> toBingoLobbyWidgetProxy(widget, games)
            KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_GRATTAGE -> toIllikoLobbyWidgetProxy(widget, games)
            KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_EXCLU_WEB -> toIllikoLobbyWidgetProxy(widget, games)
        }
    }
}
