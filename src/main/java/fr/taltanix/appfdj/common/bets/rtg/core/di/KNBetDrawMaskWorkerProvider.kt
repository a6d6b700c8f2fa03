package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorker
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Bet Draw Mask Worker Provider
 *
 * Manage bet draw mask business
 */
object KNBetDrawMaskWorkerProvider : (NoArgBindingDI<Any>) -> KNBetDrawMaskWorker
{
    // ------------------------------------------------------------------------
    // region PROPERTIES
    // ------------------------------------------------------------------------

    // -------------------------------------------------
    // Properties (Lambda Function)
    // -------------------------------------------------

    /**
     * Invoke
     */
    override fun invoke(provider: NoArgBindingDI<Any>): KNBetDrawMaskWorker
    {
        // Each call builds a new worker that takes no dependencies. The DI context passed in is
        // never used.
        return KNBetDrawMaskWorker()
    }

    // endregion
}
