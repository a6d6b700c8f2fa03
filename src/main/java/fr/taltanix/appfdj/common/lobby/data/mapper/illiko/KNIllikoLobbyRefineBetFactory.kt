/*
 * Builds the bet-range filter section for an Illiko lobby by choosing the enum of ranges that
 * matches the lobby id and passing all its entries, with the games, to getLobbyRefineBetFilters.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.illiko

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.getLobbyRefineBetFilters
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionProxy

class KNIllikoLobbyRefineBetFactory: KNIllikoLobbyRefineBetFactoryProtocol {
    /**
     * This `when` has no else, so any new lobby id value needs its own branch here before this
     * compiles.
     */
    override fun getIllikoLobbyRefineBetFilters(id: KNIllikoLobbyIdEnum, games: List<KNGameProxy>): KNLobbyRefineFilterSectionProxy = when (id) {
        KNIllikoLobbyIdEnum.GRATTAGE -> KNIllikoLobbyRefineGrattageBetFiltersEnum.values().toList().getLobbyRefineBetFilters(games)
        KNIllikoLobbyIdEnum.EXCLU_WEB -> KNIllikoLobbyRefineExcluWebBetFiltersEnum.values().toList().getLobbyRefineBetFilters(games)
    }
}
