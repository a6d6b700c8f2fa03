/*
 * Three bet bands for the shared filter. Level 0 has only an upper bound and level 2 only a lower
 * one, so they use the single-bound branches of getRefineBetFilter.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.bingo

import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyRefineBetFiltersProtocol

/**
 * Enum des filtres de mises
 */
enum class KNBingoLobbyRefineBetFiltersEnum(
    override val betMin: Float? = null,
    override val betMax: Float? = null,
    override val title: String
) : KNLobbyRefineBetFiltersProtocol {
    BET_LEVEL_0(betMax = 0.99f, title = "Moins de 1 €"),
    BET_LEVEL_1(betMin = 1.00f, betMax = 2.99f, title = "1 à 2 €"),
    BET_LEVEL_2(betMin = 3.00f, title = "3 € et plus")
}
