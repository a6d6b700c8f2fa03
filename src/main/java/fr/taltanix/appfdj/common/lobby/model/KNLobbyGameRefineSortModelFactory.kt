/*
 * Builds the refine screen's sort block from the sort proxies: a fixed title, an order toggle and
 * one label per sort proxy, in list order. The factory holds no state. getLobbyGameRefineSortModel
 * is the entry point and combines the two builders.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortProxies
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineAction

class KNLobbyGameRefineSortModelFactory: KNLobbyGameRefineSortModelFactoryProtocol {

    val lobbyGameRefineSortTitle: String
        get() = "Trier"

    fun getLobbyGameRefineSortLabels(proxy: KNLobbyRefineSortProxies): List<KNLobbyGameRefineSortLabelModelProtocol> {
        // Each label's KNSort action wraps its own sort proxy, so every action identifies its
        // option.
        return proxy.sortProxies.map { proxy ->
            KNGameRefineSortLabelModel(
                _gameRefineSortLabelTitle = proxy.id.title,
                _gameRefineSortLabelSelected = proxy.selected,
                _gameRefineSortLabelAction = KNLobbyRefineAction.KNSort(proxy)
            )
        }
    }

    /**
     * The title names the current order: true gives "Croissant" and false gives "Décroissant". The
     * action carries the current flag unchanged.
     */
    fun getLobbyGameRefineSortChoiceOrder(proxy: KNLobbyRefineSortProxies): KNLobbyGameRefineSortOrderModelProtocol {
        return KNGameRefineSortOrderModel(
            _gameRefineSortOrderTitle = if (proxy.ascendingSort) "Croissant" else "Décroissant",
            _gameRefineSortOrderAction = KNLobbyRefineAction.KNSortChoiceOrder(proxy.ascendingSort)
        )
    }

    fun getLobbyGameRefineSortModel(proxy: KNLobbyRefineSortProxies): KNLobbyGameRefineSortModelProtocol {
        return KNLobbyGameRefineSortModel(
            _gameRefineSortTitle = lobbyGameRefineSortTitle,
            _gameRefineSortChoiceOrder = getLobbyGameRefineSortChoiceOrder(proxy),
            _gameRefineSortLabels = getLobbyGameRefineSortLabels(proxy)
        )
    }
}
