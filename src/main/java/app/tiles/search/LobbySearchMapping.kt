/*
 * Maps a lobby search protocol object to a SearchModel, keeping its label and route.
 */
package app.tiles.search

import fr.taltanix.appfdj.common.lobby.model.KNLobbySearchModelProtocol
import fr.taltanix.apps.maitre.tiles.search.model.SearchModel

fun KNLobbySearchModelProtocol.toSearchModel() = SearchModel(
    lobbySearchLabel,
    lobbySearchRoute,
)
