/*
 * Builds the dependency container for bet details by importing six other feature containers, then
 * binding mappers, tracking workers, api and details workers, model factories, an update sequencer
 * and a delete model factory. Most bindings are factories keyed by their argument type, some also
 * by a tag, so a caller chooses the implementation through the argument class and tag it passes.
 * Workers and model factories are given the container or binding scope and resolve their
 * collaborators themselves. The finished container is kept from being frozen and wrapped, and
 * other modules extend that wrapper.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.account.bet.di.KNAccountBetDIModule
import fr.taltanix.appfdj.common.bets.details.data.mapper.KNBetJalvaRelDetailsMapper
import fr.taltanix.appfdj.common.bets.details.data.mapper.KNBetJalvaRelDetailsMapperProtocol
import fr.taltanix.appfdj.common.bets.details.data.mapper.KNMineTiaMapper
import fr.taltanix.appfdj.common.bets.details.data.mapper.KNMineTiaMapperProtocol
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaModelUpdateSequencer
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNBetJalvaRelDeleteModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNBetJalvaRelDeleteModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelMyMillionModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelPlaySummaryModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelRaffleModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaBingoModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaCodesModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaGlobalProfitModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaIllikoModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelChildFactoryProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaMyMillionModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaPlaySummaryModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaPlaySummaryModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaProfitModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaProfitModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGABOPlusModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGGlobalDeepProfitModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGSubscriptionGlobalProfitModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGSubscriptionModelFactory
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRaffleModelFactory
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDeleteTrackingWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDeleteTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsApiWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsTrackingWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.di.KNSolviVexDIModule
import fr.taltanix.appfdj.common.bets.rtg.core.di.KNBetRTGCoreDIModule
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

/**
 * Each parameter's di property is read while this class is being constructed, so every module
 * passed in must already have built its container.
 */
class KNMineTiaDIModule(
        private val accountBetDIModule: KNAccountBetDIModule,
        private val daldeRelDIModule: KNDaldeRelDIModule,
        private val historyDIModule: KNHistoryDIModule,
        private val solviVexDIModule: KNSolviVexDIModule,
        private val drawRecapDIModule: KNDrawRecapDIModule,
        private val betsRTGCoreDIModule: KNBetRTGCoreDIModule
) {
    /**
     * Built once, when the module is constructed, and exposed only through the wrapper.
     */
    val di: KNDIProxyWrapper = DI {

        // The second argument allows overriding, so a key bound in more than one imported
        // container, or bound again below, is not rejected when the container is built.
        extend(accountBetDIModule.di.di, true)
        extend(daldeRelDIModule.di.di, true)
        extend(historyDIModule.di.di, true)
        extend(solviVexDIModule.di.di, true)
        extend(drawRecapDIModule.di.di, true)
        extend(betsRTGCoreDIModule.di.di, true)

    // A provider runs its block on every resolution, so each caller gets a new mapper that shares
    // nothing with other callers.
    bind<KNMineTiaMapperProtocol>() with provider {
        KNMineTiaMapper( )
    }
    
    // Resolving this mapper needs a game type as the factory argument; each call builds a new
    // mapper for that game.
    bind<KNBetJalvaRelDetailsMapperProtocol>() with factory { dataGame: KNGameTypeEnum ->
        KNBetJalvaRelDetailsMapperCreator(this, dataGame)
    }
    
    // Two bindings share this protocol and differ by tag and argument type. With tag CLASSIC the
    // caller passes the tracking worker's arguments, whose page is forwarded; with tag ABO_PLUS
    // only game type and bet are forwarded.
    bind<KNMineTiaTrackingWorkerProtocol>(tag="CLASSIC") with factory { args: KNMineTiaTrackingWorker.KNArgs ->
        KNMineTiaTrackingWorker(di, args.gameType, args.page, args.bet)
    }
    
    // A request with this tag must pass the details tracking worker's argument class; an argument
    // of another type does not match this key.
    bind<KNMineTiaTrackingWorkerProtocol>(tag="ABO_PLUS") with factory { args: KNBetJalvaRelDetailsTrackingWorker.KNArgs ->
        KNBetJalvaRelDetailsTrackingWorker(di, args.gameType, args.bet)
    }
    
    // Built per call from the delete arguments, so each deletion gets a tracking worker for its
    // own game type and bet.
    bind<KNBetJalvaRelDeleteTrackingWorkerProtocol>() with factory { args: KNBetJalvaRelDeleteTrackingWorker.KNArgs ->
        KNBetJalvaRelDeleteTrackingWorker(di, args.gameType, args.bet)
    }
    
        // The worker resolves its api and catalog workers from the container it is given; a
        // missing binding only fails when this worker first uses it.
        bind<KNBetJalvaRelDetailsApiWorkerProtocol>() with provider {
        // A provider, so every resolution builds a new api worker on the same container.
        KNBetJalvaRelDetailsApiWorker(di)
    }

    // The api worker and the mapper are resolved by the worker itself, from this container or
    // the extended ones.
    bind<KNBetJalvaRelDetailsWorkerProtocol>() with factory { dataGame: KNGameTypeEnum ->
        KNBetJalvaRelDetailsWorker(di, dataGame)
    }

    // The worker resolves its own dependencies, some of which come from an extended container.
    bind<KNMineTiaWorkerProtocol>() with factory { args: KNMineTiaWorker.KNArgs ->
        KNMineTiaWorker(di, args.gameType, args.page)
    }

    // This factory receives the container itself rather than resolved instances.
    bind<KNMineTiaModelFactoryProtocol>() with factory { dataGame: KNGameTypeEnum ->
        KNMineTiaModelFactory(di, dataGame)
    }

    // Both play summary bindings are reached through the same protocol; the tag and the argument
    // class together pick the classic or the ABO_PLUS summary.
    bind<KNMineTiaPlaySummaryModelFactoryProtocol>(tag="CLASSIC") with factory { args: KNMineTiaPlaySummaryModelFactory.KNArgs ->
        KNMineTiaPlaySummaryModelFactoryCreator(this, args)
    }
    
    // A request with tag ABO_PLUS and classic summary arguments matches no key, because the
    // argument type is part of the key.
    bind<KNMineTiaPlaySummaryModelFactoryProtocol>(tag="ABO_PLUS") with factory { args: KNMineTiaJalvaRelPlaySummaryModelFactory.KNArgs ->
        KNMineTiaJalvaRelPlaySummaryModelFactoryCreator(this, args)
    }
    
    // Four profit bindings below share this protocol with no tag. They live side by side only
    // because each takes a different argument class, and a fifth binding with one of these
    // argument classes would clash.
    bind<KNMineTiaProfitModelFactoryProtocol>() with factory { args: KNMineTiaGlobalProfitModelFactory.KNArgs ->
        KNMineTiaGlobalProfitModelFactoryCreator(this, args)
    }
    
    // Chosen when the caller passes the deep profit arguments.
    bind<KNMineTiaProfitModelFactoryProtocol>() with factory { args: KNMineTiaRTGGlobalDeepProfitModelFactory.KNArgs ->
        KNMineTiaRTGGlobalDeepProfitModelFactoryCreator(this, args)
    }
    
    // Chosen when the caller passes the subscription global profit arguments.
    bind<KNMineTiaProfitModelFactoryProtocol>() with factory { args: KNMineTiaRTGSubscriptionGlobalProfitModelFactory.KNArgs ->
        KNMineTiaRTGSubscriptionGlobalProfitModelFactoryCreator(this, args)
    }
    
    // Chosen when the caller passes the profit factory's own arguments.
    bind<KNMineTiaProfitModelFactoryProtocol>() with factory { args: KNMineTiaProfitModelFactory.KNArgs ->
        KNMineTiaProfitModelFactoryCreator(this, args)
    }
    
    // Five child factories share this protocol, told apart only by argument class; the one picked
    // depends on which arguments the parent factory builds.
    bind<KNMineTiaModelChildFactoryProtocol>() with factory { args : KNMineTiaIllikoModelFactory.KNArgs ->
        KNMineTiaIllikoModelFactoryCreator(this, args)
    }

    // Chosen when the caller passes the Bingo factory's arguments.
    bind<KNMineTiaModelChildFactoryProtocol>() with factory { args : KNMineTiaBingoModelFactory.KNArgs ->
        KNMineTiaBingoModelFactoryCreator(this, args)
    }

    // Chosen when the caller passes the RTG factory's arguments.
    bind<KNMineTiaModelChildFactoryProtocol>() with factory { args: KNMineTiaRTGModelFactory.KNArgs ->
        KNMineTiaRTGModelFactoryCreator(this, args)
    }

    // Chosen when the caller passes the RTG ABO_PLUS factory's arguments.
    bind<KNMineTiaModelChildFactoryProtocol>() with factory { args: KNMineTiaRTGABOPlusModelFactory.KNArgs ->
        KNMineTiaRTGABOPlusModelFactoryCreator(this, args)
    }

        // Chosen when the caller passes the RTG subscription factory's arguments.
        bind<KNMineTiaModelChildFactoryProtocol>() with factory { args: KNMineTiaRTGSubscriptionModelFactory.KNArgs ->
        KNMineTiaRTGSubscriptionModelFactoryCreator(this, args)
    }
    
    // Four codes factories share this protocol; each argument class selects exactly one of them,
    // for example passing the raffle arguments resolves the raffle factory.
    bind<KNMineTiaCodesModelFactoryProtocol>() with factory { args: KNMineTiaMyMillionModelFactory.KNArgs ->
        KNMineTiaMyMillionModelFactoryCreator(this, args)
    }
    
    // Chosen when the caller passes the raffle factory's arguments.
    bind<KNMineTiaCodesModelFactoryProtocol>() with factory { args: KNMineTiaRaffleModelFactory.KNArgs ->
        KNMineTiaRaffleModelFactoryCreator(this, args)
    }
    
    // Chosen when the caller passes the JalvaRel MyMillion factory's arguments.
    bind<KNMineTiaCodesModelFactoryProtocol>() with factory { args: KNMineTiaJalvaRelMyMillionModelFactory.KNArgs ->
        KNMineTiaJalvaRelMyMillionModelFactoryCreator(this, args)
    }
    
    // Chosen when the caller passes the JalvaRel raffle factory's arguments.
    bind<KNMineTiaCodesModelFactoryProtocol>() with factory { args: KNMineTiaJalvaRelRaffleModelFactory.KNArgs ->
        KNMineTiaJalvaRelRaffleModelFactoryCreator(this, args)
    }
    
    // Every call builds a new sequencer for the given game.
    bind<KNMineTiaModelUpdateSequencerProtocol>() with factory { dataGame: KNGameTypeEnum ->
        KNMineTiaModelUpdateSequencerCreator(this, dataGame)
    }
    
    // Takes no argument, so every resolution gets a new delete model factory built from the
    // binding scope alone.
    bind<KNBetJalvaRelDeleteModelFactoryProtocol>() with provider {
        KNBetJalvaRelDeleteModelFactoryCreator(this)
    }

    }.let { builtDI ->
        // Keep the binding tree from being frozen before wrapping the container
        AtomicReferenceActual.ensureNeverFrozen(builtDI.container.tree.bindings)
        // Other modules extend this container through the wrapper's di property, as this class
        // does with its six inputs.
        KNDIProxyWrapper(builtDI)
    }
}
