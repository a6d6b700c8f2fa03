/*
 * Builds the item list for the home lobby on top of the shared base interactor, bound to the HOME
 * lobby ID. Items derived by the base come first. A gambling-ban card and a prevention card are
 * then appended, both built with the interactor's DI container.
 */
package fr.taltanix.appfdj.common.lobby.interactor.home

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNAbstractLobbyInteractor
import fr.taltanix.appfdj.common.lobby.model.KNLobbyDorviLioModel
import fr.taltanix.appfdj.common.lobby.model.KNLobbyInpesModel
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol

class KNHomeLobbyInteractor(
    diProxyWrapper: KNDIProxyWrapper,
) : KNAbstractLobbyInteractor(
    diProxyWrapper,
    KNLobbyIdEnum.HOME
) {
    /**
     * Delegate ID.
     */
    override val delegateID: String = "home"

    /**
     * Logging tag.
     */
    override val tag: String = "KNHomeLobbyInteractor"

    /**
     * Gets all Lobby models.
     */
    override fun getModels(lobby: List<KNDrupalItemProxy>): List<KNLobbyItemModelProtocol> {
        // The base result is copied into a mutable list so that the two fixed cards land after
        // every proxy-derived item. New card instances are created on each call.
        val models: MutableList<KNLobbyItemModelProtocol> = super.getModels(lobby).toMutableList()
        // Ban
        models.add(KNLobbyDorviLioModel(di))
        // INPES
        models.add(KNLobbyInpesModel(di))
        return models
    }

}
