/*
 * Supplies a Kodein no-argument provider binding that creates a KNBetJalvaRelDetailsApiWorker.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsApiWorker
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Visibility [internal]
 */
internal object KNBetJalvaRelDetailsApiWorkerProvider : Function1<NoArgBindingDI<out Any>, KNBetJalvaRelDetailsApiWorker> {
    /**
     * Each call builds a new worker from the binding's di alone, with no extra arguments.
     */
    override fun invoke(provider: NoArgBindingDI<out Any>): KNBetJalvaRelDetailsApiWorker =
            KNBetJalvaRelDetailsApiWorker(provider.di)
}
