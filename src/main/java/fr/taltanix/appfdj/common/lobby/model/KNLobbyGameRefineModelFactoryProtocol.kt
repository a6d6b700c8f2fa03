/*
 * Declares the call that turns a refine proxy into the refine screen model.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy

interface KNLobbyGameRefineModelFactoryProtocol {
    fun getLobbyGameRefineModel(refine: KNLobbyRefineProxy): KNGameRefineModelProtocol
}
