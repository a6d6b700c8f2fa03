/*
 * Recap page model factory built from one draw result, with a KNDrawWorkerProtocol pulled from the
 * Kodein container passed in. KNArgs carries the same draw so argument sets can be compared or
 * used as keys, and its equality and hash depend only on that draw.
 */
package fr.taltanix.appfdj.common.draws.result.recap.model

import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrawResultRecapPageModelEumlFactory(override val di: DI, private val draw: KNDrawResultProxy) :
    KNDrawResultRecapPageModelFactoryProtocol,
    DIAware {

    /**
     * Kodein resolves this delegate on first access, so the DI container must provide a
     * KNDrawWorkerProtocol binding by then.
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
