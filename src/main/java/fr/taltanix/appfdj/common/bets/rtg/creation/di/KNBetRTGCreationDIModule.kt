package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNRenvaVexWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance

/**
 * Any container importing this module must also bind the worker's dependencies, or resolving the
 * worker fails at runtime.
 */
object KNBetRTGCreationDIModule {

    /**
     * Every lookup with a game type builds a new worker. The arguments are positional, so their
     * order must match the worker's constructor parameters.
     */
    val di = DI.Module(name = "Bet Validation Module") {

        // Game-specific dependencies are resolved with the game type as factory argument
        bind<KNRenvaVexWorker>() with factory { gameType: KNGameTypeEnum -> KNRenvaVexWorker(
            gameType,
            instance(arg = gameType),
            instance(arg = gameType),
            instance(arg = gameType),
            instance(arg = gameType),
            instance(arg = gameType),
            instance(arg = gameType),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(arg = gameType),
            instance(),
        ) }
    }
}
