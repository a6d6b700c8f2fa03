/*
 * Supplies a KNBetJokerPlusWorker for a Kodein no-argument binding; each invoke constructs a fresh
 * one without asking the container for anything.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorker
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetJokerPlusWorkerProvider : Lambda<KNBetJokerPlusWorker>(1), Function1<NoArgBindingDI<*>, KNBetJokerPlusWorker> {
    override fun invoke(provider: NoArgBindingDI<*>) = KNBetJokerPlusWorker()
}
