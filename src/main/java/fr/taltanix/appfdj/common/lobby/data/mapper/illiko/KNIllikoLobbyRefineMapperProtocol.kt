/*
 * Contract for turning an illiko lobby ID and its games into a refine model, which the
 * implementation also stores.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.illiko

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy

internal interface KNIllikoLobbyRefineMapperProtocol {
    fun toIllikoLobbyRefineProxy(id: KNIllikoLobbyIdEnum, games: List<KNGameProxy>): KNLobbyRefineProxy
}
