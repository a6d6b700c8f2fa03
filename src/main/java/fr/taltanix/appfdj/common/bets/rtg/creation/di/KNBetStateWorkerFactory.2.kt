/*
 * Builds bet state workers for the dependency container by resolving every collaborator from the
 * binding context and constructing the worker from the creation arguments. The game type selects
 * the config, subscription, number, grid and multichances workers. The bet mode selects the
 * preference store and which worker class is built. The store type's key tags the bet store, and
 * the page only reaches the grid state worker. Multi-chances mode gets a separate worker class
 * with one extra dependency; the rest of the wiring is identical in both branches.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetJokerPlusStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetMultichancesStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetNumberStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetSubscriptionStateWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol

import org.kodein.di.bindings.BindingDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Implementing the two-argument function type lets this object be passed directly to a factory
 * binding that hands over the binding context and KNArgs.
 */
internal object KNBetStateWorkerFactory : (BindingDI<*>, KNBetStateWorker.KNArgs) -> KNBetStateWorker {

    /**
     * Each call resolves all dependencies again, so the result depends only on the current
     * bindings and the args passed in; nothing is kept between calls.
     */
    override fun invoke(
        factory: BindingDI<*>,
        args: KNBetStateWorker.KNArgs,
    ): KNBetStateWorker {
        // The config worker is looked up through the container's direct accessor with the game
        // type as argument. Only its gameConfig.properties is used, read once here and passed to
        // whichever branch runs.
        val configWorker = factory.di.direct.instance<KNGameTypeEnum, KNBetConfigWorkerProtocol>(arg = args.gameType)
        // Multi-chances bets get a dedicated state worker that also needs the multichances worker.
        return if (args.mode == KNBetModeEnum.MULTI_CHANCES) {
            // Arguments are positional and match the plain branch one for one, with the
            // multichances worker for the game type appended last. Keep both lists in the same
            // order when either constructor changes.
            KNBetMultichancesStateWorker(
                args.gameType,
                args.mode,
                factory.instance<KNBetStoreProtocol>(tag = args.storeType.key),
                factory.instance<KNBetModeEnum, KNBetPreferenceStoreProtocol>(arg = args.mode),
                factory.instance<KNBetGridStateWorker.KNArgs, KNBetGridStateWorkerProtocol>(
                    arg = KNBetGridStateWorker.KNArgs(
                        args.gameType,
                        args.mode,
                        args.page,
                    )
                ),
                factory.instance<KNGameTypeEnum, KNBetSubscriptionStateWorkerProtocol>(arg = args.gameType),
                factory.instance<KNGameTypeEnum, KNBetNumberStateWorkerProtocol>(arg = args.gameType),
                factory.instance<KNBetJokerPlusStateWorkerProtocol>(),
                factory.instance<KNBetGroupGameStateWorkerProtocol>(),
                configWorker.gameConfig.properties,
                factory.instance<KNGameTypeEnum, KNBetGridWorkerProtocol>(arg = args.gameType),
                factory.instance<KNDeviceHelperProtocol>(),
                factory.instance<KNGameTypeEnum, KNBetMultichancesWorkerProtocol>(arg = args.gameType),
            )
        } else {
            // Any mode other than MULTI_CHANCES gets this worker, with the same dependencies
            // except the multichances worker.
            KNBetStateWorker(
                args.gameType,
                args.mode,
                factory.instance<KNBetStoreProtocol>(tag = args.storeType.key),
                factory.instance<KNBetModeEnum, KNBetPreferenceStoreProtocol>(arg = args.mode),
                factory.instance<KNBetGridStateWorker.KNArgs, KNBetGridStateWorkerProtocol>(
                    arg = KNBetGridStateWorker.KNArgs(
                        args.gameType,
                        args.mode,
                        args.page,
                    )
                ),
                factory.instance<KNGameTypeEnum, KNBetSubscriptionStateWorkerProtocol>(arg = args.gameType),
                factory.instance<KNGameTypeEnum, KNBetNumberStateWorkerProtocol>(arg = args.gameType),
                factory.instance<KNBetJokerPlusStateWorkerProtocol>(),
                factory.instance<KNBetGroupGameStateWorkerProtocol>(),
                configWorker.gameConfig.properties,
                factory.instance<KNGameTypeEnum, KNBetGridWorkerProtocol>(arg = args.gameType),
                factory.instance<KNDeviceHelperProtocol>(),
            )
        }
    }
}
