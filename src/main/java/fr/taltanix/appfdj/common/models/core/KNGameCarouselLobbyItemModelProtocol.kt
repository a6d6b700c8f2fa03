/*
 * Describes a lobby carousel item on top of the base item type: optional action and sheet routes
 * and UID, plus required logo, thumbnail, background and description strings.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNGameCarouselLobbyItemModelProtocol : KNGameCarouselItemModelProtocol {
    val gameCarouselLobbyItemActionRoute: KNAction?
    val gameCarouselLobbyItemSheetActionRoute: KNAction?
    val gameCarouselLobbyItemLogoUri: String
    val gameCarouselLobbyItemThumbnailUri: String
    val gameCarouselLobbyItemBackgroundUri: String
    val gameCarouselLobbyItemDescription: String
    val gameCarouselLobbyItemUID: String?
}
