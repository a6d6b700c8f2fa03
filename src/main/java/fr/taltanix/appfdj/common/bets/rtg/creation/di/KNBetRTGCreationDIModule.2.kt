package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.account.bet.di.KNAccountBetDIModule
import fr.taltanix.appfdj.common.bets.history.di.KNBetsJalvaRelHistoryDIModule
import fr.taltanix.appfdj.common.bets.history.di.KNSolviVexDIModule
import fr.taltanix.appfdj.common.bets.rtg.core.di.KNBetRTGCoreDIModule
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
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * This wires the bet creation workers, mappers, sequencers, model factories and stores on top of
 * the containers of the seven modules passed in.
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
     * This is the wrapped container other modules import from, as this module does with the ones
     * passed to its constructor.
     */
    val di: KNDIProxyWrapper

    init {
        // The container is built eagerly in the constructor, so every module passed in must
        // already have its own container ready. The bindings declared below can then resolve
        // anything those modules expose.
        val builtDI = DI {
            // Dependent modules are imported with overrides allowed
            importAll(accountBetDIModule.di.di, allowOverride = true)
            importAll(daldeRelDIModule.di.di, allowOverride = true)
            importAll(historyDIModule.di.di, allowOverride = true)
            importAll(solviVexDIModule.di.di, allowOverride = true)
            importAll(betsJalvaRelHistoryDIModule.di.di, allowOverride = true)
            importAll(drawRecapDIModule.di.di, allowOverride = true)
            importAll(betRTGCoreDIModule.di.di, allowOverride = true)

            // A factory binding returns a new API worker for each call, bound to the game type
            // given.
            bind<KNRenvaVexApiWorkerProtocol>() with factory { game: KNGameTypeEnum -> KNRenvaVexApiWorker(game, instance(), instance()) }
            // The worker receives a factory function rather than an instance, so it can create API
            // workers for any game type on demand. The API worker binding must stay a factory
            // taking KNGameTypeEnum, or this resolution fails.
            bind<KNRenvaVexWorkerProtocol>() with factory { game: KNGameTypeEnum -> KNRenvaVexWorker(game, factory()) }
            bind<KNRenvaVexESAApiWorkerProtocol>() with factory { game: KNGameTypeEnum -> KNRenvaVexESAApiWorker(game, instance(), instance()) }
            // This follows the same pattern as the validation worker. It depends on the ESA API
            // worker staying a factory keyed by KNGameTypeEnum.
            bind<KNRenvaVexESAWorkerProtocol>() with factory { game: KNGameTypeEnum -> KNRenvaVexESAWorker(game, factory()) }
            // Only the type and step are taken from the arguments, and the remaining dependency
            // comes from the container.
            bind<KNBetTrackingWorkerProtocol>() with factory { args: KNBetTrackingWorker.KNArgs -> KNBetTrackingWorker(args.type, args.step, instance()) }
            // A provider builds a new confirm worker on every retrieval, so no state is shared
            // between callers.
            bind<KNCaldaRioWorkerProtocol>() with provider { KNCaldaRioWorker(instance(), instance(), instance(), instance(), instance()) }
            bind<KNBetCrossSellWorkerProtocol>() with provider { KNBetCrossSellWorker(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<KNBetCrossSellApiWorkerProtocol>() with provider { KNBetCrossSellApiWorker(instance(), instance(), instance()) }
            // Each call returns a config worker for the given game type. Nothing is cached per
            // type.
            bind<KNBetConfigWorkerProtocol>() with factory { type: KNGameTypeEnum -> KNBetConfigWorker(type, instance(), instance(), instance(), instance()) }
            // This is not a duplicate of the binding below. Kodein keys a factory by its argument
            // type as well, so asking with KNFavArgs and asking with KNBetStateWorker.KNArgs reach
            // two separate bindings.
            bind<KNBetStateWorkerProtocol>() with factory { args: KNBetStateWorker.KNFavArgs -> KNBetStateWorker(args, instance(), instance()) }
            // This is unconditionally the Keno implementation, and it is rebuilt on each
            // retrieval.
            bind<KNBetProfitFactoryProtocol>() with provider { KNBetKenoProfitFactory() }

            bind<KNBetClassicModelUpdateSequencerProtocol>() with factory { type: KNGameTypeEnum -> KNBetClassicModelUpdateSequencer(type, instance() ) }
            bind<KNBetSpeedyModelUpdateSequencerProtocol>() with factory { type: KNGameTypeEnum -> KNBetSpeedyModelUpdateSequencer(type, instance()) }
            bind<KNBetRecapModelUpdateSequencerProtocol>() with factory { type: KNGameTypeEnum -> KNBetRecapModelUpdateSequencer(type, instance()) }
            // Unlike the classic and speedy sequencers, the multichances ones take no game type
            // argument.
            bind<KNBetMultichancesClosedModelUpdateSequencerProtocol>() with provider { KNBetMultichancesClosedModelUpdateSequencer(instance(), instance()) }
            bind<KNBetMultichancesOpenModelUpdateSequencerProtocol>() with provider { KNBetMultichancesOpenModelUpdateSequencer(instance(), instance()) }
            bind<KNCaldaRioMapperProtocol>() with factory { type: KNGameTypeEnum -> KNCaldaRioMapper(type, instance(), instance()) }
            bind<KNMineTiaMapperProtocol>() with provider { KNMineTiaMapper(instance(), instance(), instance()) }
            // This is keyed by KNBetStateWorker.KNArgs. Changing that argument type to KNFavArgs
            // would clash with the binding above and fail the build.
            bind<KNBetStateWorkerProtocol>() with factory { args: KNBetStateWorker.KNArgs -> KNBetStateWorker(args, instance(), instance()) }
            // This uses the same KNArgs type as the plain state worker binding. It is still a
            // separate key because the bound protocol differs.
            bind<KNBetMultichancesStateWorkerProtocol>() with factory { args: KNBetStateWorker.KNArgs -> KNBetMultichancesStateWorker(args, instance(), instance()) }
            bind<KNBetGridStateWorkerProtocol>() with factory { args: KNBetGridStateWorker.KNArgs -> KNBetGridStateWorker(args, instance(), instance(), instance(), instance())  }
            bind<KNBetNumberStateWorkerProtocol>() with factory { type: KNGameTypeEnum -> KNBetNumberStateWorker(type, instance(), instance(), instance()) }
            bind<KNBetSubscriptionStateWorkerProtocol>() with factory { type: KNGameTypeEnum -> KNBetSubscriptionStateWorker(type, instance(), instance(), instance()) }
            bind<KNBetJokerPlusStateWorkerProtocol>() with provider { KNBetJokerPlusStateWorker(instance()) }
            bind<KNBetGroupGameStateWorkerProtocol>() with provider { KNBetGroupGameStateWorker(instance()) }
            bind<KNBetCrossSellMapperProtocol>() with provider { KNBetCrossSellMapper(instance(), instance(), instance()) }
            bind<KNCaldaRioTrackingWorkerProtocol>() with factory { args: KNCaldaRioTrackingWorker.KNArgs -> KNCaldaRioTrackingWorker(args, instance()) }
            // Each field of KNArgs is passed positionally. Their order must match the constructor,
            // since several may share a type.
            bind<KNBetRecapClassicCodesModelFactoryProtocol>() with factory { args: KNBetRecapClassicCodesModelFactory.KNArgs -> KNBetRecapClassicCodesModelFactory(args.type, args.step, args.prefix, args.timer, args.hasHistory, instance()) }
            bind<KNBetRecapMultichancesCodesModelFactoryProtocol>() with factory { args: KNBetRecapMultichancesCodesModelFactory.KNArgs -> KNBetRecapMultichancesCodesModelFactory(args.type, args.prefix, args.timer, args.hasHistory, instance()) }
            bind<KNBetJokerPlusRecapModelProtocol>() with factory { args: KNBetJokerPlusRecapModel.KNArgs -> KNBetJokerPlusRecapModel(args.state, instance()) }
            // This model is built from the arguments alone, with nothing resolved from the
            // container.
            bind<KNBetRecapJalvaRelRuleModelProtocol>() with factory { args: KNBetRecapJalvaRelRuleModel.KNArgs -> KNBetRecapJalvaRelRuleModel(args.hasSubscription) }
            // Three bindings share this protocol and argument type and differ only by tag. A
            // lookup must pass "jalvarel", "multichances" or "classic", because an untagged lookup
            // matches none of them.
            bind<KNBetRecapModelFactoryProtocol>(tag = "jalvarel") with factory { args: KNAbstractBetRecapModelFactory.KNArgs -> KNBetRecapJalvaRelModelFactory(args.type, args.step, args.prefix, args.timer, args.hasHistory, instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<KNBetRecapModelFactoryProtocol>(tag = "multichances") with factory { args: KNAbstractBetRecapModelFactory.KNArgs -> KNBetRecapMultichancesModelFactory(args.type, args.step, args.prefix, args.timer, args.hasHistory, instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<KNBetRecapModelFactoryProtocol>(tag = "classic") with factory { args: KNAbstractBetRecapModelFactory.KNArgs -> KNBetRecapClassicModelFactory(args.type, args.step, args.prefix, args.timer, args.hasHistory, instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<KNBetFlashModelUpdateSequencerProtocol>() with provider { KNBetFlashModelUpdateSequencer() }
            // Wrapping the lookup in lazy defers resolution until first use. Because the flash
            // sequencer is bound with a provider, each multiple sequencer then keeps the single
            // flash sequencer it created on that first access, instead of getting a new one per
            // access.
            bind<KNBetFlashMultipleModelUpdateSequencerProtocol>() with provider { KNBetFlashMultipleModelUpdateSequencer(lazy { instance<KNBetFlashModelUpdateSequencerProtocol>() }) }
            // This is a singleton, so all consumers resolved from this container share one
            // cross-sell store.
            bind<KNBetCrossSellStoreProtocol>() with singleton { KNBetCrossSellStore(instance()) }
            bind<KNBetModeWorkerProtocol>() with factory { args: KNBetModeWorker.KNArgs -> KNBetModeWorker(args, instance(), instance(), instance()) }
            bind<KNBetPreparationGridModelFactoryProtocol>() with factory { args: KNBetPreparationGridModelFactory.KNArgs -> KNBetPreparationGridModelFactory(args, instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<KNBetPreparationSubscriptionModelFactoryProtocol>() with factory { args: KNBetPreparationSubscriptionModelFactory.KNArgs -> KNBetPreparationSubscriptionModelFactory(args, instance(), instance(), instance()) }
            bind<KNBetPreparationJokerPlusModelFactoryProtocol>() with provider { KNBetPreparationJokerPlusModelFactory(instance()) }
            bind<KNBetPreparationGroupGameModelFactoryProtocol>() with provider { KNBetPreparationGroupGameModelFactory(instance()) }
            // The argument fields are passed positionally ahead of the injected dependencies.
            // Reordering the constructor parameters requires reordering them here.
            bind<KNBetPreparationGaugeModelFactoryProtocol>() with factory { args: KNBetPreparationGaugeModelFactory.KNArgs -> KNBetPreparationGaugeModelFactory(args.game, args.option, args.draw, args.amount, args.multichances, instance(), instance(), instance(), instance(), instance()) }
            bind<KNCaldaRioInstantGameItemModelFactoryProtocol>() with provider { KNCaldaRioInstantGameItemModelFactory(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
            bind<KNCaldaRioModelFactoryProtocol>() with factory { args: KNCaldaRioModelFactory.KNArgs -> KNCaldaRioModelFactory(args, instance(), instance(), instance(), instance(), instance()) }
            // Only the error and timer are taken from the arguments.
            bind<KNCaldaRioGreetingsModelFactoryProtocol>() with factory { args: KNCaldaRioGreetingsModelFactory.KNArgs -> KNCaldaRioGreetingsModelFactory(args.error, args.timer, instance(), instance(), instance(), instance()) }
            // Only the options and the draw range come from the arguments.
            bind<KNCaldaRioRejectedGridsModelFactoryProtocol>() with factory { args: KNCaldaRioRejectedGridsModelFactory.KNArgs -> KNCaldaRioRejectedGridsModelFactory(args.options, args.drawsFrom, args.drawsTo, instance()) }
            bind<KNBetPreparationOptionModelFactoryProtocol>() with factory { args: KNBetPreparationOptionModelFactory.KNArgs -> KNBetPreparationOptionModelFactory(args, instance(), instance()) }
            // There is one persistent store per container, created on first request and then
            // shared by everyone who asks with this tag.
            bind<KNBetStoreProtocol>(tag = KNBetStorePersistenceEnum.PERSISTENT.key) with singleton { KNBetStore(instance(), instance()) }
            // A provider builds a new volatile store on every retrieval, so nothing put in one is
            // seen by the next consumer. Code that needs shared bet state must ask with the
            // persistent tag instead.
            bind<KNBetStoreProtocol>(tag = KNBetStorePersistenceEnum.VOLATILE.key) with provider { KNBetVolatileStore() }
        }
        // This is applied to the finished binding tree, so it covers the imported bindings as well
        // as those declared here. It runs before the container is wrapped and exposed.
        AtomicReferenceActual.ensureNeverFrozen(builtDI.container.tree.bindings)
        // This is assigned exactly once, at the end of init, after all imports and bindings are in
        // place.
        di = KNDIProxyWrapper(builtDI)
    }
}
