/*
 * Builds the dependency-injection container for bet creation, one per instance of this class. The
 * container layers seven other modules' containers, then the companion's validation module, and
 * then its own bindings for workers, sequencers, mappers, model factories and stores. Most
 * bindings are factories keyed by a game type or a small args object, so callers resolve them with
 * instance(arg = ...), and nested lookups pass the same game type down the chain. Bet state
 * storage is chosen by tag: the persistent tag gives one shared store and the volatile tag gives a
 * new store on each lookup. The finished container has its bindings passed to ensureNeverFrozen
 * and is then exposed as di through KNDIProxyWrapper.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.account.bet.di.KNAccountBetDIModule
import fr.taltanix.appfdj.common.bets.history.di.KNBetsJalvaRelHistoryDIModule
import fr.taltanix.appfdj.common.bets.history.di.KNSolviVexDIModule
import fr.taltanix.appfdj.common.bets.rtg.core.di.KNBetRTGCoreDIModule
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol as KNBetCoreConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNCaldaRioMapper
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNCaldaRioMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNBetCrossSellMapper
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNBetCrossSellMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNMineTiaMapper
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNMineTiaMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetClassicModelUpdateSequencer
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetClassicModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashModelUpdateSequencer
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleModelUpdateSequencer
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedModelUpdateSequencer
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesOpenModelUpdateSequencer
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesOpenModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetSpeedyModelUpdateSequencer
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetSpeedyModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateSequencer
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioGreetingsModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioGreetingsModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioInstantGameItemModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioInstantGameItemModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioRejectedGridsModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioRejectedGridsModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetKenoProfitFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGaugeModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGaugeModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGridModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGridModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGroupGameModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGroupGameModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationJokerPlusModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationJokerPlusModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSubscriptionModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSubscriptionModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetProfitFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNAbstractBetRecapModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetJokerPlusRecapModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetJokerPlusRecapModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapJalvaRelModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapJalvaRelRuleModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapJalvaRelRuleModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapClassicCodesModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapClassicCodesModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapClassicModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapMultichancesCodesModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapMultichancesCodesModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapMultichancesModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetCrossSellStore
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetCrossSellStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStore
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStorePersistenceEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetVolatileStore
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellApiWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetJokerPlusStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetJokerPlusStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetMultichancesStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetMultichancesStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetNumberStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetNumberStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetSubscriptionStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetSubscriptionStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNRenvaVexApiWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNRenvaVexApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNRenvaVexWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNRenvaVexWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAApiWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.draws.result.recap.di.KNDrawRecapDIModule
import fr.taltanix.appfdj.common.games.sheet.di.KNDaldeRelDIModule
import fr.taltanix.appfdj.common.history.di.KNHistoryDIModule

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Each constructor argument contributes its own container through di.di. Every instance of this
 * class builds its own DI, so singleton bindings declared here are shared only within one
 * instance, and two instances hold separate stores.
 */
class KNBetRTGCreationDIModule(
    private val accountBetDIModule: KNAccountBetDIModule,
    private val daldeRelDIModule: KNDaldeRelDIModule,
    private val historyDIModule: KNHistoryDIModule,
    private val solviVexDIModule: KNSolviVexDIModule,
    private val betsJalvaRelHistoryDIModule: KNBetsJalvaRelHistoryDIModule,
    private val drawRecapDIModule: KNDrawRecapDIModule,
    private val betRTGCoreDIModule: KNBetRTGCoreDIModule,
) {
    /**
     * Assigned exactly once, at the end of init, after the container is built. It is a val with no
     * initializer, so init must always reach that assignment.
     */
    val di: KNDIProxyWrapper

    init {
        // Inside the binding lambdas below, unqualified instance() calls resolve against this
        // container. That includes the extended and imported bindings, so a dependency may be
        // declared in any of the layered modules.
        val builtDI = DI {
            // Dependent modules are imported with overrides allowed
            extend(accountBetDIModule.di.di, allowOverride = true)
            extend(daldeRelDIModule.di.di, allowOverride = true)
            extend(historyDIModule.di.di, allowOverride = true)
            extend(solviVexDIModule.di.di, allowOverride = true)
            extend(betsJalvaRelHistoryDIModule.di.di, allowOverride = true)
            extend(drawRecapDIModule.di.di, allowOverride = true)
            // The core module's container supplies the core config worker that the multichances
            // state worker binding below asks for by its explicit type.
            extend(betRTGCoreDIModule.di.di, allowOverride = true)

            // The worker is a factory keyed by KNGameTypeEnum, so each lookup with a different
            // game type builds a new API worker. The game type is the only argument; its other
            // five constructor values come from untagged container lookups.
            bind<KNRenvaVexApiWorkerProtocol>() with factory { game: KNGameTypeEnum -> KNRenvaVexApiWorker(game, instance(), instance(), instance(), instance(), instance()) }
            // The validation worker is bound by the companion module below. It asks for its API
            // worker with the game type, so the API worker binding must stay a factory taking
            // KNGameTypeEnum, or this resolution fails.
            import(KNBetRTGCreationDIModule.di, allowOverride = true)
            // This binding follows the same game-type factory pattern as the API worker above,
            // with four dependencies taken from the container.
            bind<KNRenvaVexESAApiWorkerProtocol>() with factory { game: KNGameTypeEnum -> KNRenvaVexESAApiWorker(game, instance(), instance(), instance(), instance()) }
            // Each instance(arg = game) call is resolved against a factory that takes a
            // KNGameTypeEnum argument, such as the ESA API worker binding just above. The
            // remaining calls need bindings with no argument, so the same game type reaches every
            // game-specific dependency of this worker.
            bind<KNRenvaVexESAWorkerProtocol>() with factory { game: KNGameTypeEnum -> KNRenvaVexESAWorker(game, instance(arg = game), instance(arg = game), instance(), instance(), instance(), instance(), instance(), instance(arg = game), instance(), instance(), instance()) }
            // Only the game type, mode and page are taken from the arguments, and the remaining
            // dependencies come from the container.
            bind<KNBetTrackingWorkerProtocol>() with factory { args: KNBetTrackingWorker.KNArgs -> KNBetTrackingWorker(instance(), instance(), instance(), args.gameType, args.mode, args.page, instance(), instance(), instance(), instance(arg = args.gameType), instance(arg = args.gameType)) }
            // A provider builds a new worker on every retrieval, with its two dependencies
            // resolved from the container at that time.
            bind<KNCaldaRioWorkerProtocol>() with provider { KNCaldaRioWorker(instance(), instance()) }
            // The worker receives di instead of resolved instances. Its dependencies are therefore
            // not listed here, and they are not checked when this binding is resolved.
            bind<KNBetCrossSellWorkerProtocol>() with provider { KNBetCrossSellWorker(di) }
            bind<KNBetCrossSellApiWorkerProtocol>() with provider { KNBetCrossSellApiWorker(instance(), instance(), instance(), instance()) }
            // The creation config worker is keyed by game type, and it forwards that type to one
            // game-specific dependency. The core config worker is a separate binding from the
            // extended core module, and the import alias keeps the two names apart.
            bind<KNBetConfigWorkerProtocol>() with factory { type: KNGameTypeEnum -> KNBetConfigWorker(type, instance(), instance(arg = type), instance(), instance(), instance(), instance()) }
            // Kodein keys a factory by its argument type as well as its protocol, so this binding
            // and the KNArgs binding below both exist. A lookup with KNFavArgs(G, M, P, S) is
            // turned into KNArgs(G, M, P, S) and reaches the same KNBetStateWorkerFactory call,
            // which receives the binding context this for its own lookups.
            bind<KNBetStateWorkerProtocol>() with factory { args: KNBetStateWorker.KNFavArgs -> KNBetStateWorkerFactory(this, KNBetStateWorker.KNArgs(args.gameType, args.mode, args.page, args.storeType)) }
            // This is the only profit factory binding here; every request for
            // KNBetProfitFactoryProtocol gets a new Keno implementation.
            bind<KNBetProfitFactoryProtocol>() with provider { KNBetKenoProfitFactory() }

            // The classic, speedy and recap sequencers take only the game type and nothing from
            // the container. Each lookup builds a new one for the type it is given.
            bind<KNBetClassicModelUpdateSequencerProtocol>() with factory { type: KNGameTypeEnum -> KNBetClassicModelUpdateSequencer(type) }
            bind<KNBetSpeedyModelUpdateSequencerProtocol>() with factory { type: KNGameTypeEnum -> KNBetSpeedyModelUpdateSequencer(type) }
            bind<KNBetRecapModelUpdateSequencerProtocol>() with factory { type: KNGameTypeEnum -> KNBetRecapModelUpdateSequencer(type) }
            // The two multichances sequencers take no arguments, and a provider gives a new
            // instance on every lookup.
            bind<KNBetMultichancesClosedModelUpdateSequencerProtocol>() with provider { KNBetMultichancesClosedModelUpdateSequencer() }
            bind<KNBetMultichancesOpenModelUpdateSequencerProtocol>() with provider { KNBetMultichancesOpenModelUpdateSequencer() }
            // The mapper receives the game type and one game-keyed dependency resolved with that
            // same type.
            bind<KNCaldaRioMapperProtocol>() with factory { type: KNGameTypeEnum -> KNCaldaRioMapper(type, instance(arg = type)) }
            bind<KNMineTiaMapperProtocol>() with provider { KNMineTiaMapper(instance(), instance()) }
            // Callers that already hold KNArgs, such as the mode worker binding below, land here
            // directly. The storeType they pass decides which store the resulting worker uses.
            bind<KNBetStateWorkerProtocol>() with factory { args: KNBetStateWorker.KNArgs -> KNBetStateWorkerFactory(this, args) }
            // The store is resolved by tag from storeType.key. PERSISTENT therefore yields the
            // single KNBetStore shared by the container, and VOLATILE yields a fresh
            // KNBetVolatileStore for this worker. The core config lookup names both type
            // parameters because only its gameConfig.properties is passed, which leaves nothing
            // for the compiler to infer the binding type from. Game-keyed lookups all receive
            // args.gameType, and one lookup receives args.mode.
            bind<KNBetMultichancesStateWorkerProtocol>() with factory { args: KNBetStateWorker.KNArgs -> KNBetMultichancesStateWorker(args.gameType, args.mode, instance(tag = args.storeType.key), instance(arg = args.mode), instance(arg = KNBetGridStateWorker.KNArgs(args.gameType, args.mode, args.page)), instance(arg = args.gameType), instance(arg = args.gameType), instance(), instance(), instance<KNGameTypeEnum, KNBetCoreConfigWorkerProtocol>(arg = args.gameType).gameConfig.properties, instance(arg = args.gameType), instance(), instance(arg = args.gameType)) }
            // The grid state worker is built from the game type, the mode and one game-keyed
            // dependency.
            bind<KNBetGridStateWorkerProtocol>() with factory { args: KNBetGridStateWorker.KNArgs -> KNBetGridStateWorker(args.gameType, args.mode, instance(arg = args.gameType))  }
            bind<KNBetNumberStateWorkerProtocol>() with factory { type: KNGameTypeEnum -> KNBetNumberStateWorker(instance(arg = type)) }
            // Both subscription dependencies are resolved with the same game type.
            bind<KNBetSubscriptionStateWorkerProtocol>() with factory { type: KNGameTypeEnum -> KNBetSubscriptionStateWorker(instance(arg = type), instance(arg = type)) }
            // The joker-plus and group-game state workers are providers, so no state carries over
            // between lookups.
            bind<KNBetJokerPlusStateWorkerProtocol>() with provider { KNBetJokerPlusStateWorker(instance(), instance()) }
            bind<KNBetGroupGameStateWorkerProtocol>() with provider { KNBetGroupGameStateWorker() }
            bind<KNBetCrossSellMapperProtocol>() with provider { KNBetCrossSellMapper(di) }
            // The page of the nested tracking worker is fixed to CONFIRM, whatever page the caller
            // is on. Only game type and mode come from the arguments. instanceOrNull() yields null
            // instead of failing when no binding exists for that slot.
            bind<KNCaldaRioTrackingWorkerProtocol>() with factory { args: KNCaldaRioTrackingWorker.KNArgs -> KNCaldaRioTrackingWorker(instance(), instance(), instanceOrNull(), instance(arg = KNBetTrackingWorker.KNArgs(args.gameType, args.mode, KNBetPageEnum.CONFIRM)), instance(), args.gameType, args.mode, instance(arg = args.gameType), instance(), instance(arg = args.gameType)) }
            // The codes model factories copy every field of their args object into the constructor
            // and receive di for any further lookups.
            bind<KNBetRecapClassicCodesModelFactoryProtocol>() with factory { args: KNBetRecapClassicCodesModelFactory.KNArgs -> KNBetRecapClassicCodesModelFactory(di, args.gameType, args.codeType, args.bet, args.announces, args.betConfig) }
            bind<KNBetRecapMultichancesCodesModelFactoryProtocol>() with factory { args: KNBetRecapMultichancesCodesModelFactory.KNArgs -> KNBetRecapMultichancesCodesModelFactory(di, args.gameType, args.codeType, args.bet, args.announces, args.betConfig) }
            // Only jokerPlus is taken from the args. The model has no container dependency.
            bind<KNBetJokerPlusRecapModelProtocol>() with factory { args: KNBetJokerPlusRecapModel.KNArgs -> KNBetJokerPlusRecapModel(args.jokerPlus) }
            // The rule model receives di, the game type and the jalvaRelValid flag from its args.
            bind<KNBetRecapJalvaRelRuleModelProtocol>() with factory { args: KNBetRecapJalvaRelRuleModel.KNArgs -> KNBetRecapJalvaRelRuleModel(di, args.gameType, args.jalvaRelValid) }
            // Three bindings share this protocol and argument type and differ only by tag. A
            // lookup must pass "jalvarel", "multichances" or "classic", because an untagged lookup
            // matches none of them.
            bind<KNBetRecapModelFactoryProtocol>(tag = "jalvarel") with factory { args: KNAbstractBetRecapModelFactory.KNArgs -> KNBetRecapJalvaRelModelFactory(di, args.bet, args.announces, args.betConfig) }
            bind<KNBetRecapModelFactoryProtocol>(tag = "multichances") with factory { args: KNAbstractBetRecapModelFactory.KNArgs -> KNBetRecapMultichancesModelFactory(di, args.bet, args.announces, args.betConfig) }
            // The classic recap factory builds from the same four values as the other two tagged
            // recap factories.
            bind<KNBetRecapModelFactoryProtocol>(tag = "classic") with factory { args: KNAbstractBetRecapModelFactory.KNArgs -> KNBetRecapClassicModelFactory(di, args.bet, args.announces, args.betConfig) }
            // The flash sequencer is a provider and takes no dependencies.
            bind<KNBetFlashModelUpdateSequencerProtocol>() with provider { KNBetFlashModelUpdateSequencer() }
            // The multiple sequencer takes nothing from the container, and a new one is built on
            // every retrieval.
            bind<KNBetFlashMultipleModelUpdateSequencerProtocol>() with provider { KNBetFlashMultipleModelUpdateSequencer() }
            // As a singleton it is created on first lookup and then shared by every consumer of
            // this container, so cross-sell state persists between resolutions.
            bind<KNBetCrossSellStoreProtocol>() with singleton { KNBetCrossSellStore() }
            // The nested state worker is requested with page PREPARATION and PERSISTENT storage.
            // Through the KNArgs binding above, every mode worker for any game therefore reads and
            // writes the one singleton KNBetStore. The betMode field becomes the state worker's
            // mode. Most of the other dependencies are resolved with args.gameType.
            bind<KNBetModeWorkerProtocol>() with factory { args: KNBetModeWorker.KNArgs -> KNBetModeWorker(args.gameType, instance(), instance(), instance(arg = args.gameType), instance(arg = KNBetStateWorker.KNArgs(args.gameType, args.betMode, KNBetPageEnum.PREPARATION, KNBetStorePersistenceEnum.PERSISTENT)), instance(arg = args.gameType), instance(arg = args.gameType), instance(arg = args.gameType), instance(), instance(arg = args.gameType)) }
            // The preparation model factories keyed by args receive only di and the game type. Any
            // other dependencies they use are not resolved here.
            bind<KNBetPreparationGridModelFactoryProtocol>() with factory { args: KNBetPreparationGridModelFactory.KNArgs -> KNBetPreparationGridModelFactory(di, args.gameType) }
            bind<KNBetPreparationSubscriptionModelFactoryProtocol>() with factory { args: KNBetPreparationSubscriptionModelFactory.KNArgs -> KNBetPreparationSubscriptionModelFactory(di, args.gameType) }
            bind<KNBetPreparationJokerPlusModelFactoryProtocol>() with provider { KNBetPreparationJokerPlusModelFactory() }
            // The joker-plus and group-game preparation factories are providers and take no
            // arguments.
            bind<KNBetPreparationGroupGameModelFactoryProtocol>() with provider { KNBetPreparationGroupGameModelFactory() }
            bind<KNBetPreparationGaugeModelFactoryProtocol>() with factory { args: KNBetPreparationGaugeModelFactory.KNArgs -> KNBetPreparationGaugeModelFactory(di, args.gameType) }
            bind<KNCaldaRioInstantGameItemModelFactoryProtocol>() with provider { KNCaldaRioInstantGameItemModelFactory() }
            // The confirmation-screen model factories are keyed by args and built from di and the
            // game type.
            bind<KNCaldaRioModelFactoryProtocol>() with factory { args: KNCaldaRioModelFactory.KNArgs -> KNCaldaRioModelFactory(di, args.gameType) }
            bind<KNCaldaRioGreetingsModelFactoryProtocol>() with factory { args: KNCaldaRioGreetingsModelFactory.KNArgs -> KNCaldaRioGreetingsModelFactory(di, args.gameType) }
            bind<KNCaldaRioRejectedGridsModelFactoryProtocol>() with factory { args: KNCaldaRioRejectedGridsModelFactory.KNArgs -> KNCaldaRioRejectedGridsModelFactory(di, args.gameType) }
            // Unlike the other preparation factories, this one takes the bet config, mode and
            // option type from its args instead of a game type.
            bind<KNBetPreparationOptionModelFactoryProtocol>() with factory { args: KNBetPreparationOptionModelFactory.KNArgs -> KNBetPreparationOptionModelFactory(di, args.betConfig, args.mode, args.optionTypeEnum) }
            // The persistent store is a singleton, so every lookup with this tag returns the same
            // KNBetStore for the lifetime of this container.
            bind<KNBetStoreProtocol>(tag = KNBetStorePersistenceEnum.PERSISTENT.key) with singleton { KNBetStore() }
            // The volatile tag maps to a provider, so each lookup gets an empty new
            // KNBetVolatileStore that nothing else shares.
            bind<KNBetStoreProtocol>(tag = KNBetStorePersistenceEnum.VOLATILE.key) with provider { KNBetVolatileStore() }
        }
        // The built container's binding tree is passed to AtomicReferenceActual.ensureNeverFrozen
        // before the container is wrapped and published through di.
        AtomicReferenceActual.ensureNeverFrozen(builtDI.container.tree.bindings)
        // Modules that depend on this one read the container through di.di, in the same way this
        // builder extends its own dependencies.
        di = KNDIProxyWrapper(builtDI)
    }

    companion object {

        /**
         * The module is defined once for the class and imported into each instance's container.
         * Its single binding builds a validation worker per game type, with most dependencies
         * resolved using that same game type.
         */
        val di = DI.Module(name = "Bet Validation Module") {

            // Game-specific dependencies are resolved with the game type as factory argument
            bind<KNRenvaVexWorkerProtocol>() with factory { gameType: KNGameTypeEnum -> KNRenvaVexWorker(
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
}
