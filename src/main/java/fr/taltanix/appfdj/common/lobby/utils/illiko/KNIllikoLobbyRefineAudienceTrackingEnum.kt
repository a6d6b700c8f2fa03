/*
 * Tracking labels for the illiko lobby's refine screen under page "jeux_illiko", matching the
 * bingo refine entries except that VIEW's chapter carries the "{p}" token.
 */
package fr.taltanix.appfdj.common.lobby.utils.illiko

import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

public enum class KNIllikoLobbyRefineAudienceTrackingEnum(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
): KNAudienceTrackingEnumProtocol {
    ILLIKO_LOBBY_REFINE_VIEW("jeux_illiko", "accueil_{p}", "filtres"),
    /**
     * Same as SORT except that the last level gets the "affichage_ordre_" prefix.
     */
    ILLIKO_LOBBY_REFINE_SORT_ORDER("jeux_illiko", "tri", "{s}", "affichage_ordre_{s}"),
    ILLIKO_LOBBY_REFINE_SORT("jeux_illiko", "tri", "{s}", "{s}"),
    ILLIKO_LOBBY_REFINE_FILTER("jeux_illiko", "filtre", "{s}", "{s}"),
    /**
     * Shares its first three levels with FILTER_RESET, so only the last level tells them apart.
     */
    ILLIKO_LOBBY_REFINE_VALIDATE("jeux_illiko", "filtres_actifs", "tous", "valider"),
    ILLIKO_LOBBY_REFINE_FILTER_RESET("jeux_illiko", "filtres_actifs", "tous", "supprimer"),
}
