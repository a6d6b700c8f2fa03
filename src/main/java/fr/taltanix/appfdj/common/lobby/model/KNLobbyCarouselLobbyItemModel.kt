/*
 * Presents a Drupal lobby carousel entry as a carousel item of type LOBBY, forwarding its images,
 * description, UID and two optional routes. Each getter reads the wrapped proxy at access time
 * instead of copying values when the object is built. The game type is the only value captured
 * once, at construction.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.toLobbyRouting
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.models.core.KNGameCarouselLobbyItemModelProtocol

class KNLobbyCarouselLobbyItemModel(
    val lobby: KNDrupalCarouselItemProxy.KNDrupalLobbyProxy
) : KNGameCarouselLobbyItemModelProtocol {

    //Variables
    private val gameType: KNGameTypeEnum = this.lobby.gameType

    //KNGameCarouselLobbyItemModelProtocol
    override val gameCarouselLobbyItemBackgroundUri: String
        get() = this.lobby.image.backgroundSquareUri
    override val gameCarouselLobbyItemDescription: String
        get() = this.lobby.description
    /**
     * A missing logo becomes an empty string rather than null, unlike the other optional values
     * here, so callers must test for emptiness.
     */
    override val gameCarouselLobbyItemLogoUri: String
        get() = this.lobby.image.logoUri ?: ""
    override val gameCarouselLobbyItemThumbnailUri: String
        get() = this.lobby.image.thumbnailUri
    override val gameCarouselLobbyItemUID: String?
        get() = this.lobby.uid

    //KNGameCarouselLobbyItemModelProtocol
    override val gameCarouselLobbyItemActionRoute: KNLobbyAction.KNRouting?
        get() = this.lobby.route?.toLobbyRouting()
    /**
     * Distinct from the main route: this comes from the proxy's own sheetRoute and is null when
     * that is absent.
     */
    override val gameCarouselLobbyItemSheetActionRoute: KNLobbyAction.KNRouting?
        get() = this.lobby.sheetRoute?.toLobbyRouting()

    //KNGameCarouselItemModelProtocol
    override val type: KNDrupalCarouselItemTypeEnum
        get() = KNDrupalCarouselItemTypeEnum.LOBBY
}
