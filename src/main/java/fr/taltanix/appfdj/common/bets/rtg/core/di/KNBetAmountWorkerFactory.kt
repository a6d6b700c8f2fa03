/*
 * Creates a KNBetAmountWorker for a given game type and serves as the Kodein factory binding
 * function itself. The game type passed at resolution is kept on the worker and also forwarded as
 * the argument for the subscription worker lookup.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Bet Amount Worker Factory
 *
 * Manage bet amount business
 */
object KNBetAmountWorkerFactory : (BindingDI<Any>, KNGameTypeEnum) -> KNBetAmountWorker
{
    // ------------------------------------------------------------------------
    //region Properties (Lambda Function)
    // ------------------------------------------------------------------------

    /**
     * Invoke
     */
    override fun invoke(factory: BindingDI<Any>, gameType: KNGameTypeEnum): KNBetAmountWorker
    {
        // The joker plus worker is fetched without an argument, so it comes from a no-argument
        // binding and does not vary with the game type, unlike the subscription worker. A missing
        // binding for either protocol makes this call fail.
        return KNBetAmountWorker(
            gameType = gameType,
            subscriptionWorker = factory.instance<KNGameTypeEnum, KNBetSubscriptionWorkerProtocol>(
                arg = gameType
            ),
            jokerWorker = factory.instance<KNBetJokerPlusWorkerProtocol>()
        )
    }

    //endregion
}
