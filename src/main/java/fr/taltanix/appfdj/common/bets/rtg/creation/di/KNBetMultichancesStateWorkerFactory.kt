package fr.taltanix.appfdj.common.bets.rtg.creation.di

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
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol

import kotlin.jvm.internal.Lambda

import org.kodein.di.bindings.BindingDI

import org.kodein.type.generic

/**
 * `KNBetMultichancesStateWorkerFactory` creates instances of `KNBetMultichancesStateWorker`.
 *
 * It accepts a dependency injection context and a set of arguments (`KNBetStateWorker.KNArgs`)
 * and returns a `KNBetMultichancesStateWorker` whose dependencies are resolved from the DI container.
 *
 * ### Dependencies Injected:
 * - `KNBetConfigWorkerProtocol` (by game type): supplies the bet properties.
 * - `KNBetPreferenceStoreProtocol` (by bet mode).
 * - `KNBetStoreProtocol` (tagged with the store type key).
 * - `KNBetGridStateWorkerProtocol` (by game type, mode and page).
 * - `KNBetSubscriptionStateWorkerProtocol`, `KNBetNumberStateWorkerProtocol`,
 *   `KNBetGridWorkerProtocol` and `KNBetMultichancesWorkerProtocol` (by game type).
 * - `KNBetJokerPlusStateWorkerProtocol`, `KNBetGroupGameStateWorkerProtocol` and `KNDeviceHelperProtocol`.
 */
internal object KNBetMultichancesStateWorkerFactory :
    Lambda<KNBetMultichancesStateWorker>(2),
    Function2<BindingDI<Any>, KNBetStateWorker.KNArgs, KNBetMultichancesStateWorker> {
    /**
     * Invocation of the factory Lambda.
     */
    override fun invoke(bindingDI: BindingDI<Any>, args: KNBetStateWorker.KNArgs): KNBetMultichancesStateWorker {
        // the config worker supplies the bet properties
        val configWorker = bindingDI.directDI.Instance(
            argType = generic<KNGameTypeEnum>(),
            type = generic<KNBetConfigWorkerProtocol>(),
            tag = null,
            arg = args.gameType
        )
        // create the KNBetMultichancesStateWorker instance
        return KNBetMultichancesStateWorker(
            _gameType = args.gameType,
            _mode = args.mode,
            _preferenceStore = bindingDI.directDI.Instance(
                argType = generic<KNBetModeEnum>(),
                type = generic<KNBetPreferenceStoreProtocol>(),
                tag = null,
                arg = args.mode
            ),
            _store = bindingDI.directDI.Instance(
                type = generic<KNBetStoreProtocol>(),
                tag = args.storeType.key
            ),
            _subStateWorkerGrid = bindingDI.directDI.Instance(
                argType = generic<KNBetGridStateWorker.KNArgs>(),
                type = generic<KNBetGridStateWorkerProtocol>(),
                tag = null,
                arg = KNBetGridStateWorker.KNArgs(_gameType = args.gameType, _mode = args.mode, _page = args.page)
            ),
            _subStateWorkerSubscription = bindingDI.directDI.Instance(
                argType = generic<KNGameTypeEnum>(),
                type = generic<KNBetSubscriptionStateWorkerProtocol>(),
                tag = null,
                arg = args.gameType
            ),
            _subStateWorkerNumber = bindingDI.directDI.Instance(
                argType = generic<KNGameTypeEnum>(),
                type = generic<KNBetNumberStateWorkerProtocol>(),
                tag = null,
                arg = args.gameType
            ),
            _subStateWorkerJokerPlus = bindingDI.directDI.Instance(
                type = generic<KNBetJokerPlusStateWorkerProtocol>(),
                tag = null
            ),
            _subStateWorkerGroupGame = bindingDI.directDI.Instance(
                type = generic<KNBetGroupGameStateWorkerProtocol>(),
                tag = null
            ),
            _properties = configWorker.gameConfig.properties,
            _gridWorker = bindingDI.directDI.Instance(
                argType = generic<KNGameTypeEnum>(),
                type = generic<KNBetGridWorkerProtocol>(),
                tag = null,
                arg = args.gameType
            ),
            _multichancesWorker = bindingDI.directDI.Instance(
                argType = generic<KNGameTypeEnum>(),
                type = generic<KNBetMultichancesWorkerProtocol>(),
                tag = null,
                arg = args.gameType
            ),
            _helper = bindingDI.directDI.Instance(
                type = generic<KNDeviceHelperProtocol>(),
                tag = null
            )
        )
    }
}
