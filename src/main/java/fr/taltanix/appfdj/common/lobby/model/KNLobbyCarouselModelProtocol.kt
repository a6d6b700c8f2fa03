/*
 * Declares the read-only values a lobby carousel exposes beyond the lobby item contract: its
 * action, optional button, title and description, item list, carousel type and UID.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum
import fr.taltanix.appfdj.common.models.core.KNGameCarouselButtonModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselItemModelProtocol

interface KNLobbyCarouselModelProtocol : KNLobbyItemModelProtocol {

    //KNLobbyCarouselModelProtocol
    val lobbyCarouselAction: KNDrupalActionProxy?
    val lobbyCarouselButton: KNGameCarouselButtonModelProtocol?
    val lobbyCarouselDescription: String?
    val lobbyCarouselItems: List<KNGameCarouselItemModelProtocol>
    /**
     * Title and description are nullable but the UID is not, so every carousel must supply an
     * identifier.
     */
    val lobbyCarouselTitle: String?
    val lobbyCarouselType: KNDrupalCarouselTypeEnum
    val lobbyCarouselUID: String
}
