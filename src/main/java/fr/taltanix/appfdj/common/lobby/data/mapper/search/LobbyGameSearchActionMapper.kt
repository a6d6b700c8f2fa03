/*
 * Converts a drupal routing into the lobby search routing of the same kind, passing its deeplink
 * and tracking through unchanged.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.search

import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchAction

/**
 * Only KNPlayIlliko, KNPlayBingo, KNPlay and KNDaldeRel routings are mapped. Any other routing
 * kind yields null, so callers must handle the missing search routing.
 */
internal fun KNDrupalAction.KNRouting.toLobbyGameSearchRouting(): KNLobbyGameSearchAction.KNRouting? =
    when (this) {
        is KNDrupalAction.KNRouting.KNPlayIlliko -> KNLobbyGameSearchAction.KNRouting.KNPlayIlliko(this.deeplink, this.tracking)
        is KNDrupalAction.KNRouting.KNPlayBingo -> KNLobbyGameSearchAction.KNRouting.KNPlayBingo(this.deeplink, this.tracking)
        is KNDrupalAction.KNRouting.KNPlay -> KNLobbyGameSearchAction.KNRouting.KNPlay(this.deeplink, this.tracking)
        is KNDrupalAction.KNRouting.KNDaldeRel -> KNLobbyGameSearchAction.KNRouting.KNDaldeRel(this.deeplink, this.tracking)
        else -> null
    }
