/*
 * Immutable value for one refine-filter section. The title and subsection list given at
 * construction are exposed read-only through the protocol getters, and because this is a data
 * class, its equality covers all three constructor values.
 */
package fr.taltanix.appfdj.common.lobby.model

data class KNLobbyGameRefineFilterSectionModel(
    private val _lobbyGameRefineFilterSectionTitle: String,
    private val _lobbyGameRefineFilterSectionObteVik: KNGameRefineFilterSectionObteVikModelProtocol?,
    private val _lobbyGameRefineFilterSectionSection: List<KNGameRefineFilterSubSectionModelProtocol>,
): KNLobbyGameRefineFilterSectionModelProtocol {


    override val lobbyGameRefineFilterSectionTitle: String
        get() = _lobbyGameRefineFilterSectionTitle

    override val lobbyGameRefineFilterSubSection: List<KNGameRefineFilterSubSectionModelProtocol>
        get() = _lobbyGameRefineFilterSectionSection
}
