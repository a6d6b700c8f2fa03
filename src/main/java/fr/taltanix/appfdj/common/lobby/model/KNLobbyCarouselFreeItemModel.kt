/*
 * Presents a Drupal free carousel entry as a carousel item of type FREE, forwarding image, text,
 * UID and route from the proxy on each read.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.toLobbyRouting
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.models.core.KNGameCarouselFreeItemModelProtocol

class KNLobbyCarouselFreeItemModel(
    val free: KNDrupalCarouselItemProxy.KNDrupalFreeProxy
) : KNGameCarouselFreeItemModelProtocol {

    //KNGameCarouselFreeItemModelProtocol
    override val gameCarouselFreeItemBackgroundUri: String
        get() = this.free.image.backgroundSquareUri
    override val gameCarouselFreeItemDescription: String
        get() = this.free.description
    override val gameCarouselFreeItemThumbnailUri: String
        get() = this.free.image.thumbnailUri

    /**
     * Only the category logo turns an empty string into null; the background, description and
     * thumbnail pass through even when empty.
     */
    override val gameCarouselLobbyItemCategoryLogoUri: String?
        get() = this.free.image.categoryLogoUri.ifEmpty { null }
    override val gameCarouselLobbyItemUID: String?
        get() = this.free.uid

    /**
     * Null when the proxy has no route; otherwise the route is mapped to lobby routing on every
     * access.
     */
    override val gameCarouselFreeItemActionRoute: KNLobbyAction.KNRouting?
        get() = this.free.route?.toLobbyRouting()

    //KNGameCarouselItemModelProtocol
    override val type: KNDrupalCarouselItemTypeEnum
        get() = KNDrupalCarouselItemTypeEnum.FREE
}
