/*
 * Builds a KNCaldaRioTrackingWorker from a Kodein binding context and per-request arguments. Game
 * type and mode from args are passed straight through, and game type also keys the lookups of the
 * subscription and multichances workers. A KNBetTrackingWorker.KNArgs fixed to the CONFIRM page
 * keys the lookup of the bet tracking worker. Every other collaborator is resolved by type alone,
 * and nothing is cached here, so each invocation repeats all the lookups.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingDelegateProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance
import org.kodein.di.instanceOrNull

/**
 * The delegate is the only optional dependency: instanceOrNull yields null when no binding exists,
 * while each instance call throws Kodein's not-found error, so a missing binding for any other
 * collaborator fails the whole construction. Arguments go to the constructor by position, in an
 * order that differs from the lookup order above, so any reordering must follow the constructor's
 * parameter list.
 */
val KNBetRTGCreationDIModule_di_1_27: (BindingDI<Any>, KNCaldaRioTrackingWorker.KNArgs) -> KNCaldaRioTrackingWorker = { factory, args ->
                // Arguments of the bet tracking worker bound to the confirmation page
                val trackingArgs = KNBetTrackingWorker.KNArgs(args.gameType, args.mode, KNBetPageEnum.CONFIRM)
                val trackingWorker = factory.instance<KNTrackingWorkerProtocol>()
                val trackingDelegate = factory.instanceOrNull<KNTrackingDelegateProtocol>()
                val sessionStore = factory.instance<KNSessionStoreProtocol>()
                val gameType = args.gameType
                val mode = args.mode
                val subscriptionWorker = factory.instance<KNGameTypeEnum, KNBetSubscriptionWorkerProtocol>(arg = args.gameType)
                val multichancesWorker = factory.instance<KNGameTypeEnum, KNBetMultichancesWorkerProtocol>(arg = args.gameType)
                val jokerPlusWorker = factory.instance<KNBetJokerPlusWorkerProtocol>()
                val betTrackingWorker = factory.instance<KNBetTrackingWorker.KNArgs, KNBetTrackingWorkerProtocol>(arg = trackingArgs)
                val gamesTrackingWorker = factory.instance<KNGamesTrackingWorkerProtocol>()
                KNCaldaRioTrackingWorker(
                    trackingWorker,
                    gamesTrackingWorker,
                    trackingDelegate,
                    betTrackingWorker,
                    sessionStore,
                    gameType,
                    mode,
                    subscriptionWorker,
                    jokerPlusWorker,
                    multichancesWorker
                )
            }
