/*
 * Exposes optional minimum and maximum bets and a title, each nullable.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper

interface KNLobbyRefineBetFiltersProtocol {
    val betMin: Float?
    val betMax: Float?
    val title: String?
}
