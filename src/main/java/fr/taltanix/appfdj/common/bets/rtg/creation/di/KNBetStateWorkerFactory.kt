/*
 * Assembles a KNBetStateWorker from a KNFavArgs bundle by resolving each collaborator from the
 * Kodein container. The game type in the args keys the config, subscription, number and grid
 * worker factories. The bet mode keys the preference store, and the store type's key is the tag
 * for the store lookup. Game type, mode and page together form the grid-state worker's argument.
 * The joker-plus, group-game and device-helper collaborators are resolved untagged and do not
 * depend on the args. The game properties are read from the resolved config, so the config lookup
 * has to run before they are read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetJokerPlusStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetNumberStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetSubscriptionStateWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import org.kodein.di.bindings.BindingDI
import org.kodein.type.generic

internal object KNBetStateWorkerFactory : (BindingDI<*>, KNBetStateWorker.KNFavArgs) -> KNBetStateWorker {

    override fun invoke(factory: BindingDI<*>, args: KNBetStateWorker.KNFavArgs): KNBetStateWorker {

        // Config
        val config = factory.directDI.directDI.factoryInstance(
            generic<KNGameTypeEnum>(),
            generic<KNBetConfigWorkerProtocol>(),
            null,
            args.gameType
        )

        val gameType = args.gameType

        // mode
        val betModeEnum = args.mode
        // Resolves a KNBetPreferenceStoreProtocol through the factory binding keyed by args.mode,
        // so each bet mode can map to its own preference store.
        val preferenceWorker = factory.directDI.factoryInstance(
            generic<KNBetModeEnum>(),
            generic<KNBetPreferenceStoreProtocol>(),
            null,
            args.mode
        )

        // Store
        val store = factory.directDI.Instance(generic<KNBetStoreProtocol>(), args.storeType.key)

        // Args worker
        val grid = factory.directDI.factoryInstance(
            generic<KNBetGridStateWorker.KNArgs>(),
            generic<KNBetGridStateWorkerProtocol>(),
            null,
            KNBetGridStateWorker.KNArgs(
                gameType = args.gameType,
                mode = args.mode,
                page = args.page
            )
        )

        // Subscription
        val subscription = factory.directDI.factoryInstance(
            generic<KNGameTypeEnum>(),
            generic<KNBetSubscriptionStateWorkerProtocol>(),
            null,
            args.gameType
        )

        // Uses the same game-type-keyed factory lookup as config and subscription, so the
        // number-state worker targets the same game as they do.
        val numberWorker = factory.directDI.factoryInstance(
            generic<KNGameTypeEnum>(),
            generic<KNBetNumberStateWorkerProtocol>(),
            null,
            args.gameType
        )

        // A null tag selects the untagged binding; this worker does not vary with game type, mode
        // or page.
        val jokerWorker = factory.directDI.Instance(generic<KNBetJokerPlusStateWorkerProtocol>(), null)

        // This worker is also untagged and independent of the args; if no binding exists, Kodein
        // throws at this lookup.
        val groupGameStateWorker = factory.directDI.Instance(generic<KNBetGroupGameStateWorkerProtocol>(), null)

        // Get game Properties
        val gameProperties: KNBetProperties = config.gameConfig.properties

        // Grid worker
        val gridWorker = factory.directDI.factoryInstance(
            generic<KNGameTypeEnum>(),
            generic<KNBetGridWorkerProtocol>(),
            null,
            args.gameType
        )

        // The device helper is resolved untagged, like the joker and group-game workers.
        val deviceHelper = factory.directDI.Instance(generic<KNDeviceHelperProtocol>(), null)

        // Only gameType is passed by name; the other eleven arguments are positional, so their
        // order must match the constructor's parameter order exactly, and reordering either side
        // breaks the call.
        return KNBetStateWorker(
            gameType = gameType,
            betModeEnum,
            store,
            preferenceWorker,
            grid,
            subscription,
            numberWorker,
            jokerWorker,
            groupGameStateWorker,
            gameProperties,
            gridWorker,
            deviceHelper
        )
    }
}
