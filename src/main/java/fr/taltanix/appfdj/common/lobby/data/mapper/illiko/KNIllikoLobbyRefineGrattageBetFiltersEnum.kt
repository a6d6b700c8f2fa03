package fr.taltanix.appfdj.common.lobby.data.mapper.illiko

import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyRefineBetFiltersProtocol

/**
 * Filter de mise possibles Grattage
 *
 * @param betMin mise minimale
 * @param betMax mise maximale, peut être nulle
 * @param title titre du filter
 */
enum class KNIllikoLobbyRefineGrattageBetFiltersEnum(override val betMin: Float?, override val betMax: Float?, override val title: String) : KNLobbyRefineBetFiltersProtocol {
    /**
     * Ranges leave gaps, so a 1.5 € bet matches no level. BET_LEVEL_2 spans only 5 to 5.01.
     */
    BET_LEVEL_0(0.5f, 1.01f,"0,5 à 1 €"),
    BET_LEVEL_1(2f, 3.01f, "2 à 3 €"),
    BET_LEVEL_2(5f, 5.01f, "5 €"),
    BET_LEVEL_3(10f, null, "10 € et plus")
}
