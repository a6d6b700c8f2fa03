/*
 * Gives the bingo lobby view's tracking label, page "jeux_bingo" and chapter "accueil", with both
 * deeper levels left null by the constructor defaults.
 */
package fr.taltanix.appfdj.common.lobby.utils.bingo

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

public enum class KNBingoLobbyAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
): KNAudienceTrackingEnumProtocol {
    BINGO_LOBBY_VIEW("jeux_bingo", "accueil"),
}
