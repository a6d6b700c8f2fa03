/*
 * Recap page model factory that needs a game type as well as the draw result, with the worker
 * taken from the Kodein container. KNArgs mirrors both constructor values, so two argument sets
 * match only when the game type and the draw are both equal.
 */
package fr.taltanix.appfdj.common.draws.result.recap.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrawResultRecapPageModelLotoFactory(override val di: DI, private val gameType: KNGameTypeEnum, private val draw: KNDrawResultProxy) :
    KNDrawResultRecapPageModelFactoryProtocol,
    DIAware {

    private val drawWorker: KNDrawWorkerProtocol by instance()

    class KNArgs(
        val gameType: KNGameTypeEnum,
        val draw: KNDrawResultProxy
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNArgs) return false

            if (gameType != other.gameType) return false
            if (draw != other.draw) return false

            return true
        }

        // Combines the two hashes with the usual multiplier of 31. For example, hashes 2 and 5
        // give 31 * 2 + 5 = 67, and Int overflow simply wraps around.
        override fun hashCode(): Int {
            var result = gameType.hashCode()
            result = 31 * result + draw.hashCode()
            return result
        }

        override fun toString(): String =
            "KNArgs(gameType=$gameType, draw=$draw)"
    }
}
