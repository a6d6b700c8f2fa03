/*
 * Lists lobby audience-tracking labels as page and chapter strings; the deeper levels default to
 * null, and brace tokens such as "{m}" are kept literally here.
 */
package fr.taltanix.appfdj.common.lobby.utils

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

public enum class KNLobbyAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null

) : KNAudienceTrackingEnumProtocol {
    LOBBY_TILE_OPEN("{m}", "{s}_{g}"),
    LOBBY_BANNER_OPEN("{m}", "{s}"),
    LOBBY_REFINE("{m}", "filtres"),
}
