/*
 * Describes a free carousel item on top of the base item type; only its action route, UID and
 * category logo may be null.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNGameCarouselFreeItemModelProtocol : KNGameCarouselItemModelProtocol {
    val gameCarouselFreeItemActionRoute: KNAction?
    val gameCarouselFreeItemThumbnailUri: String
    val gameCarouselFreeItemBackgroundUri: String
    val gameCarouselFreeItemDescription: String
    /**
     * Same name and type as in the lobby item protocol, so one class implementing both supplies a
     * single value.
     */
    val gameCarouselLobbyItemUID: String?
    val gameCarouselLobbyItemCategoryLogoUri: String?
}
