package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy

/**
 * Définition des services pour les workers de filtrage et de tri.
 *
 */
interface KNLobbyRefineWorkerFactoryProtocol {

    // -- Propriétés ------------------------------------------------------------------------------

    val refineProxy: KNLobbyRefineProxy

    // -- Fonctions -------------------------------------------------------------------------------

    fun sortSelectedGames(proxy: KNLobbyRefineProxy, selectedGames: List<String>?): List<String>?

    fun updateRefineProxy(refineProxy: KNLobbyRefineProxy)
}
