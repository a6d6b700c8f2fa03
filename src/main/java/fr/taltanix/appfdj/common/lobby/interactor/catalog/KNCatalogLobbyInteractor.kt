/*
 * Builds the item list for the catalog lobby. The class binds the shared lobby interactor base to
 * the CATALOG lobby ID and the "catalog" delegate ID. It overrides model building so that an
 * all-games search entry heads the list, followed by whatever the base class derives from the
 * given Drupal proxies.
 */
package fr.taltanix.appfdj.common.lobby.interactor.catalog

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNAbstractLobbyInteractor
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbySearchModel

class KNCatalogLobbyInteractor(
    diProxyWrapper: KNDIProxyWrapper,
) : KNAbstractLobbyInteractor(
    diProxyWrapper,
    KNLobbyIdEnum.CATALOG
) {
    /**
     * Delegate ID.
     */
    override val delegateID: String = "catalog"

    /**
     * Logging tag.
     */
    override val tag: String = "KNCatalogLobbyInteractor"

    /**
     * Gets all Lobby models.
     */
    override fun getModels(lobby: List<KNDrupalItemProxy>): List<KNLobbyItemModelProtocol> {
        // A new list is built on each call, so the search entry always sits at index 0.
        val models: MutableList<KNLobbyItemModelProtocol> = mutableListOf()
        // Search
        models.add(KNLobbySearchModel(KNLobbyGameSearchTypeEnum.ALL_GAMES))
        // Proxies models
        models.addAll(super.getModels(lobby))
        return models
    }

}
