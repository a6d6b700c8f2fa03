/*
 * Declares the audience-tracking entry for the catalog lobby screen, giving only a page value and
 * leaving all three chapter levels null.
 */
package fr.taltanix.appfdj.common.lobby.utils.catalog

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

enum class KNCatalogLobbyAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : KNAudienceTrackingEnumProtocol {

    CATALOG_LOBBY_VIEW(page = "catalogue")

}
