/*
 * Declares the tracking contract for game-sheet actions, plus a KNArgs bundle holding the game
 * type and proxy that KNDaldeRelTrackingWorker takes besides its DI.
 */
package fr.taltanix.appfdj.common.games.sheet.worker

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction

interface KNDaldeRelTrackingWorkerProtocol {
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val game: KNGameProxy
    )

    // region Interface
    fun trace(action: KNDaldeRelAction)
    // endregion
}
