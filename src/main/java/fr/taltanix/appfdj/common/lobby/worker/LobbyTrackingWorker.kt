/*
 * Maps lobby ids to the strings and audience used by the lobby tracking worker. The mode and page
 * names fill the {m} and {p} chapter placeholders. The screen-view audience decides whether a page
 * view is traced at all. All three are internal extensions on KNLobbyIdEnum.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum.BINGO
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum.CATALOG
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum.ILLIKO_EXCLUS_WEB
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum.ILLIKO_GRATTAGE
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.lobby.utils.bingo.KNBingoLobbyAudienceTrackingEnum
import fr.taltanix.appfdj.common.lobby.utils.illiko.KNIllikoLobbyAudienceTrackingEnum

/**
 * Both Illiko lobbies share the mode "jeux_illiko". Any unlisted lobby, including CATALOG, gets an
 * empty string, which removes the {m} placeholder.
 */
internal fun KNLobbyIdEnum.toModeTrackingName(): String =
    when(this) {
        ILLIKO_GRATTAGE, ILLIKO_EXCLUS_WEB ->
            "jeux_illiko"
        BINGO -> "jeux_bingo"
        else -> ""
    }

/**
 * The page name tells the two Illiko lobbies apart. BINGO has no page name, so its {p} placeholder
 * becomes empty.
 */
internal fun KNLobbyIdEnum.toPageTrackingName(): String =
    when (this) {
        ILLIKO_GRATTAGE -> "grattage"
        ILLIKO_EXCLUS_WEB -> "exclus_web"
        CATALOG -> "catalogue"
        else -> ""
    }

/**
 * A null result means the lobby traces no page view.
 */
internal fun KNLobbyIdEnum.getScreenViewTrackingAudience(): KNAudienceTrackingEnumProtocol? =
    when(this) {
        ILLIKO_GRATTAGE, ILLIKO_EXCLUS_WEB ->
            KNIllikoLobbyAudienceTrackingEnum.ILLIKO_LOBBY_VIEW
        BINGO -> KNBingoLobbyAudienceTrackingEnum.BINGO_LOBBY_VIEW
        else -> null
    }
