/*
 * Same structure as the other draw-only recap factory: one draw result, a worker taken from the
 * Kodein container, and a KNArgs whose equality and hashing follow the draw alone, so two KNArgs
 * around equal draws count as the same key.
 */
package fr.taltanix.appfdj.common.draws.result.recap.model

import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrawResultRecapPageModelKenoFactory(override val di: DI, private val draw: KNDrawResultProxy) :
    KNDrawResultRecapPageModelFactoryProtocol,
    DIAware {

    /**
     * Resolved lazily through di, so a missing binding only fails when first read.
     */
    private val drawWorker: KNDrawWorkerProtocol by instance()

    class KNArgs(
        val draw: KNDrawResultProxy
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNArgs) return false

            if (draw != other.draw) return false

            return true
        }

        override fun hashCode(): Int =
            draw.hashCode()

        override fun toString(): String =
            "KNArgs(draw=$draw)"
    }
}
