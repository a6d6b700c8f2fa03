/*
 * Builds a KNBetReplayWorker for one game type, passing it gamesConfigRx and a multichancesRx that
 * depends on the game.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetReplayWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Factory building a [KNBetReplayWorker] for the given game type.
 */

internal object KNBetReplayWorkerBinding : Function2<BindingDI<Any>, KNGameTypeEnum, KNBetReplayWorker> {
    /**
     * The same game type is passed as the argument of the multichancesRx lookup, so that
     * dependency must be bound as a factory keyed by KNGameTypeEnum. gamesConfigRx is resolved
     * with no argument.
     */
    override fun invoke(factory: BindingDI<Any>, args: KNGameTypeEnum, ): KNBetReplayWorker =
        with(factory) { fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetReplayWorker(
                gameTypeEnum = args,
                gamesConfigRx = instance(),
                multichancesRx = instance(arg = args),
        ) }
}
