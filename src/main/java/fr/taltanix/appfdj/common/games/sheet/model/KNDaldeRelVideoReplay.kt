/*
 * Replay entry that holds one URL and builds a fresh route from it on each read.
 */
package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction

class KNDaldeRelVideoReplay(private val replayUrl: String): KNDaldeRelVideoReplayProtocol {

    //region - KNDaldeRelVideoReplayProtocol

    override val daldeRelVideoReplayRoute: KNDaldeRelAction.KNRouting.KNVideoReplay
        get() = KNDaldeRelAction.KNRouting.KNVideoReplay(replayUrl)

    /**
     * Every replay shows the same constant title.
     */
    override val daldeRelVideoReplayTitle: String
        get() = "Voir les émissions"

    //endregion
}
