package fr.taltanix.appfdj.common.lobby.data.mapper.illiko

import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyRefineBetFiltersProtocol

/**
 * Filter de mise possibles Exclu Web
 *
 * @param betMin mise minimale, peut être nulle
 * @param betMax mise maximale, peut être nulle
 * @param title titre du filter
 */
enum class KNIllikoLobbyRefineExcluWebBetFiltersEnum(override val betMin: Float?, override val betMax: Float?, override val title: String) : KNLobbyRefineBetFiltersProtocol {
    /**
     * Upper bounds sit 0.01 off whole euros (0.99, 2.01). A bet between 2.01 and 3 matches no
     * level.
     */
    BET_LEVEL_0(null, 0.99f, "Moins de 1 €"),
    BET_LEVEL_1(1f, 2.01f, "1 à 2 €"),
    BET_LEVEL_2(3f, null,  "3 € et plus")
}
