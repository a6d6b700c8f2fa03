package fr.taltanix.appfdj.common.lobby.model

/**
 * Read side of one filter section: its title and its subsection rows.
 */
interface KNLobbyGameRefineFilterSectionModelProtocol {
    val lobbyGameRefineFilterSectionTitle: String
    val lobbyGameRefineFilterSubSection: List<KNGameRefineFilterSubSectionModelProtocol>
}
