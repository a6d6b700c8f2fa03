/*
 * Ids for the search errors: CONFIG for the generic error, SEARCH for no results.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

enum class KNLobbyGameSearchErrorModelEnum : KNErrorModelEnum {
    CONFIG,
    SEARCH,
}
