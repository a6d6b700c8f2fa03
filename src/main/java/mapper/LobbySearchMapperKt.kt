/*
 * Translates the catalog filter into the lobby search type: ALL becomes ALL_GAMES, and ILLIKO
 * stays ILLIKO.
 */
package mapper

import app.nav.CatalogFilter
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum

fun CatalogFilter.toLobbySearchType(): KNLobbyGameSearchTypeEnum {
    return when (this) {
        CatalogFilter.ALL -> KNLobbyGameSearchTypeEnum.ALL_GAMES
        CatalogFilter.ILLIKO -> KNLobbyGameSearchTypeEnum.ILLIKO
    }
}
