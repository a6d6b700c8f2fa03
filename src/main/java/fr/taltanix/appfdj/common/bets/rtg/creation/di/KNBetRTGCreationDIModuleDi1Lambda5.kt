/*
 * Factory binding body that assembles a KNBetTrackingWorker. It resolves eight collaborators from
 * the container through direct lookups and adds the game type, mode and page from the factory
 * argument. The subscription and multichances workers are themselves factory bindings keyed by
 * KNGameTypeEnum, and both receive args.gameType, so their game matches the worker's. A lookup
 * with no matching binding fails, so no worker is built unless every dependency resolves.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker
import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import org.kodein.type.generic
import kotlin.jvm.internal.Lambda

internal object KNBetRTGCreationDIModuleDi1Lambda5 : Lambda<KNBetTrackingWorker>(2),
    Function2<BindingDI<*>, KNBetTrackingWorker.KNArgs, KNBetTrackingWorker> {
    override fun invoke(
        factory: BindingDI<*>,
        args: KNBetTrackingWorker.KNArgs
    ): KNBetTrackingWorker {
        // Dependencies are resolved in this order before being passed to the constructor
        val trackingWorker = factory.direct().Instance(generic<KNTrackingWorkerProtocol>(), null)
        // These three values come from the call's argument, not the container.
        val gameType = args.gameType
        val mode = args.mode
        val page = args.page
        val gamesConfigWorker = factory.direct().Instance(generic<KNGamesConfigWorkerProtocol>(), null)
        // This lookup uses the tag "appConfiguration", so an untagged KNAppConfiguration binding
        // cannot satisfy it.
        val appConfiguration = factory.direct().Instance(generic<KNAppConfiguration>(), "appConfiguration")
        val gamesTrackingWorker = factory.direct().Instance(generic<KNGamesTrackingWorkerProtocol>(), null)
        val sessionStore = factory.direct().Instance(generic<KNSessionStoreProtocol>(), null)
        // This resolves a factory binding with KNGameTypeEnum as its argument type, and
        // args.gameType picks the subscription worker for this game.
        val subscriptionWorker = factory.direct().Instance(
            generic<KNGameTypeEnum>(),
            generic<KNBetSubscriptionWorkerProtocol>(),
            null,
            args.gameType
        )
        val jokerPlusWorker = factory.direct().Instance(generic<KNBetJokerPlusWorkerProtocol>(), null)
        // This uses the same keyed lookup as the subscription worker, with the same game type.
        val multichancesWorker = factory.direct().Instance(
            generic<KNGameTypeEnum>(),
            generic<KNBetMultichancesWorkerProtocol>(),
            null,
            args.gameType
        )
        // Constructor order differs from lookup order: the games tracking worker and session store
        // follow the tracking worker, and the subscription worker comes last. Keep this list
        // matched to the constructor's parameter order.
        return KNBetTrackingWorker(
            trackingWorker,
            gamesTrackingWorker,
            sessionStore,
            gameType,
            mode,
            page,
            gamesConfigWorker,
            appConfiguration,
            jokerPlusWorker,
            multichancesWorker,
            subscriptionWorker
        )
    }
}
