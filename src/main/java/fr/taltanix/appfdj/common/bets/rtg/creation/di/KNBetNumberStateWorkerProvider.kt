/*
 * Builds a KNBetNumberStateWorker for a Kodein factory binding whose argument is the game type,
 * resolving the grid worker protocol from a factory that takes that same game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetNumberStateWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetNumberStateWorkerProvider :
    (BindingDI<*>, KNGameTypeEnum) -> KNBetNumberStateWorker {

    /**
     * Each invocation constructs a new worker around the grid protocol resolved for the given game
     * type.
     */
    override fun invoke(
        factory: BindingDI<*>,
        gameType: KNGameTypeEnum,
    ): KNBetNumberStateWorker {
        // The game type is passed as the factory argument, not as a tag.
        val protocol = factory.instance<KNGameTypeEnum, KNBetGridWorkerProtocol>(arg = gameType)
        return KNBetNumberStateWorker(protocol)
    }
}
