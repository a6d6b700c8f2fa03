/*
 * Kodein no-argument binding provider that constructs a new KNBetGroupGameStateWorker per call;
 * the worker takes no dependencies, so the binding context is not read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorker
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetGroupGameStateWorkerProvider : (NoArgBindingDI<*>) -> KNBetGroupGameStateWorker {

    override fun invoke(
        provider: NoArgBindingDI<*>,
    ): KNBetGroupGameStateWorker {
        return KNBetGroupGameStateWorker()
    }
}
