package fr.taltanix.appfdj.common.lobby.data.mapper.illiko

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionProxy

/**
 * Retourne la liste des filter de paris d'un lobby illiko
 */
interface KNIllikoLobbyRefineBetFactoryProtocol {
    /**
     * Retourne les filters de paris en fonction d'un id illiko
     *
     * @param id id illiko Lobby
     * @param games liste des jeux disponible
     */
    fun getIllikoLobbyRefineBetFilters(id: KNIllikoLobbyIdEnum, games: List<KNGameProxy>): KNLobbyRefineFilterSectionProxy
}
