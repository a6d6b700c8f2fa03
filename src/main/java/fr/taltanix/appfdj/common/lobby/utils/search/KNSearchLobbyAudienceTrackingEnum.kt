/*
 * Tracking labels for lobby search, both with page "{p}"; LOBBY_SEARCH adds chapter "recherche"
 * and subChapter "{g}", while LOBBY_SEARCH_VIEW uses chapter "rechercher".
 */
package fr.taltanix.appfdj.common.lobby.utils.search

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

public enum class KNSearchLobbyAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
): KNAudienceTrackingEnumProtocol {
    LOBBY_SEARCH("{p}", "recherche", "{g}"),
    LOBBY_SEARCH_VIEW("{p}", "rechercher"),
}
