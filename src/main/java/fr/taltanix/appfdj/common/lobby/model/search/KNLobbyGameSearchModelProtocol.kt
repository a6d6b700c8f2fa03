/*
 * What the search screen reads: the result items and the input placeholder text.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.models.core.KNGameCarouselItemModelProtocol

interface KNLobbyGameSearchModelProtocol {
    val lobbyGameSearchItems: List<KNGameCarouselItemModelProtocol>
    val lobbyGameSearchPlaceholder: String
}
