/*
 * Builds a KNBetAmigoDatamatrixWorker for one game type when the Kodein container resolves it
 * through a factory binding. The object is itself the binding function: Kodein calls invoke with
 * the binding context and the KNGameTypeEnum argument, and invoke returns a new worker.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmigoDatamatrixWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Bet Amigo Datamatrix Worker Factory
 *
 * Generate amigo datamatrix
 */
object KNBetAmigoDatamatrixWorkerFactory : (BindingDI<Any>, KNGameTypeEnum) -> KNBetAmigoDatamatrixWorker
{
    // ------------------------------------------------------------------------
    //region Properties (Lambda Function)
    // ------------------------------------------------------------------------

    /**
     * Invoke
     */
    override fun invoke(factory: BindingDI<Any>, args: KNGameTypeEnum): KNBetAmigoDatamatrixWorker
    {
        // Both collaborators are looked up with the same game type as their factory argument, so
        // the grid and subscription workers match this worker's game. Each lookup needs a binding
        // keyed by KNGameTypeEnum for its protocol, or resolution fails when this runs.
        return KNBetAmigoDatamatrixWorker(
            gridWorker = factory.instance<KNGameTypeEnum, KNBetGridWorkerProtocol>(
                arg = args
            ),
            subscriptionWorker = factory.instance<KNGameTypeEnum, KNBetSubscriptionWorkerProtocol>(
                arg = args
            )
        )
    }

    //endregion
}
