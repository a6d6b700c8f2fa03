/*
 * Tracking labels for the bingo lobby's refine screen, each under page "jeux_bingo" with up to
 * three deeper levels; only VIEW leaves subSubChapter null.
 */
package fr.taltanix.appfdj.common.lobby.utils.bingo

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

public enum class KNBingoLobbyRefineAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
): KNAudienceTrackingEnumProtocol {
    BINGO_LOBBY_REFINE_VIEW("jeux_bingo", "accueil", "filtres"),
    /**
     * Differs from SORT only in prefixing the last level with "affichage_ordre_".
     */
    BINGO_LOBBY_REFINE_SORT_ORDER("jeux_bingo", "tri", "{s}", "affichage_ordre_{s}"),
    BINGO_LOBBY_REFINE_SORT("jeux_bingo", "tri", "{s}", "{s}"),
    BINGO_LOBBY_REFINE_FILTER("jeux_bingo", "filtre", "{s}", "{s}"),
    /**
     * Shares its first three levels with FILTER_RESET, so only the last level tells them apart.
     */
    BINGO_LOBBY_REFINE_VALIDATE("jeux_bingo", "filtres_actifs", "tous", "valider"),
    BINGO_LOBBY_REFINE_FILTER_RESET("jeux_bingo", "filtres_actifs", "tous", "supprimer"),
}
