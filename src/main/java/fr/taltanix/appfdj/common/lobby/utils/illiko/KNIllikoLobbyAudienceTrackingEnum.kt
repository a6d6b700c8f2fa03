/*
 * Gives the illiko lobby view's tracking label, page "jeux_illiko" and chapter "accueil_{p}",
 * whose brace token is kept literally; deeper levels default to null.
 */
package fr.taltanix.appfdj.common.lobby.utils.illiko

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

public enum class KNIllikoLobbyAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
): KNAudienceTrackingEnumProtocol {
    ILLIKO_LOBBY_VIEW("jeux_illiko", "accueil_{p}"),
}
