/*
 * Builds a KNBetSubscriptionStateWorker for a Kodein factory binding whose argument is the game
 * type, resolving its worker and mapper protocols from factories that take that game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetSubscriptionStateWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetSubscriptionStateWorkerProvider :
    (BindingDI<*>, KNGameTypeEnum) -> KNBetSubscriptionStateWorker {

    override fun invoke(
        factory: BindingDI<*>,
        gameType: KNGameTypeEnum,
    ): KNBetSubscriptionStateWorker {
        // Passing the same gameType to both lookups keeps worker and mapper matched to one game;
        // both need factory bindings that take a KNGameTypeEnum argument.
        val protocol = factory.instance<KNGameTypeEnum, KNBetSubscriptionWorkerProtocol>(arg = gameType)
        val mapper = factory.instance<KNGameTypeEnum, KNBetSubscriptionMapperProtocol>(arg = gameType)
        return KNBetSubscriptionStateWorker(protocol, mapper)
    }
}
