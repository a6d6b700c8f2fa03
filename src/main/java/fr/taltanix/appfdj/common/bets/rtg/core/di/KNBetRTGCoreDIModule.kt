/*
 * Assembles one Kodein container for the RTG bet core and exposes it through the di wrapper once
 * the constructor finishes. It first imports the bindings of the bingo, illiko and draw
 * containers, so the argument-free instance() calls here can resolve types bound there. Most
 * workers and mappers are factories that take a KNGameTypeEnum and pass that same game on to their
 * game-keyed dependencies through instance(arg = gameType), so one lookup builds a chain of
 * objects for a single game. The config stores are singletons shared by every game. Helpers,
 * several mappers and the explanation helpers are providers, rebuilt on each lookup.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoCardProxy
import fr.taltanix.appfdj.common.bets.bingo.di.KNBetBingoDIModule
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.bets.illiko.di.KNBetIllikoDIModule
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetBallMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCodeMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCodeMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCoreSubscriptionMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCoreSubscriptionMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridRequestMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusRequestMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesStateConfigMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesStateConfigMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetRequestMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetStateConfigMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetStateConfigMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionRequestMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.esa.KNBetESARequestMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetBingoInfoModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJalvaRelCodesModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJalvaRelCodesModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetSubscriptionModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetSubscriptionModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetAboExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetCappedGridsExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelper
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetGroupGameExplanatationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetJokerPlusExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetMultichancesExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetMultipleExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetMyMillionExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetOptionExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetRaffleExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetShakeNFlashExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetConfigStore
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetGridFavoritesStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetMultichancesStateConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmigoDatamatrixWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmigoDatamatrixWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigApiWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetESAConfigApiWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetESAConfigApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetFlashApiWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetFlashApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetFlashWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesApiWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetReplayWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetReplayWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaApiWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.draws.core.di.KNDrawCoreDIModule

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Builds the RTG bet core DI container on top of the bingo, illiko and draw containers.
 * Game-specific workers and mappers are factories keyed by the game type; stores are singletons.
 */
class KNBetRTGCoreDIModule(
    private val betBingoDIModule: KNBetBingoDIModule,
    private val betIllikoDIModule: KNBetIllikoDIModule,
    private val drawCoreDIModule: KNDrawCoreDIModule,
    private val favorites: KNBetGridFavoritesStoreProtocol?
) {

    /**
     * Set exactly once, at the end of init, after every binding below is declared. Callers reach
     * the bindings of this module and of the three imported containers through it.
     */
    val di: KNDIProxyWrapper

    /**
     * Builds the container once, when this module is constructed. After that, each lookup creates
     * or reuses instances according to the binding kind: singleton, provider or factory.
     */
    init {
        // Kodein's DI { } builder: the block only declares bindings, and the finished container is
        // assigned to betDI when the block returns.
        val betDI = DI {
            // Imports every binding of the bingo container. allowOverride = true lets imported
            // bindings replace existing bindings of the same type instead of making the build fail
            // on a duplicate.
            extend(betBingoDIModule.di.di, allowOverride = true)
            // Same import for the illiko container, under the same override rule.
            extend(betIllikoDIModule.di.di, allowOverride = true)
            // Draw bindings are imported last. Many workers and mappers below resolve dependencies
            // only by type, so those types may come from any of the three imported containers.
            extend(drawCoreDIModule.di.di, allowOverride = true)

            // Stores
            bind<KNBetConfigStoreProtocol>() with singleton(creator = KNBetConfigStoreBinding)
            // One state config store per container, shared by every caller and every game, since
            // the binding takes no argument.
            bind<KNBetStateConfigStoreProtocol>() with singleton(creator = KNBetStateConfigStoreBinding)
            // The multichances state config store is shared the same way: one instance for all
            // games.
            bind<KNBetMultichancesStateConfigStoreProtocol>() with singleton(creator = KNBetMultichancesStateConfigStoreBinding)
            // A factory keyed by KNBetModeEnum, so every lookup must pass a mode. Each lookup runs
            // the block again rather than reusing an earlier store.
            bind<KNBetPreferenceStoreProtocol>() with factory { mode: fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum -> with(mode) }
            // The favorites store is only bound when the app supplies one
            favorites?.let {
                // When favorites is null, nothing is bound here, and a
                // KNBetGridFavoritesStoreProtocol lookup then depends on what the imported
                // containers bind. Otherwise the binding is a singleton built from the supplied
                // store.
                bind<KNBetGridFavoritesStoreProtocol>() with singleton(creator = KNBetGridFavoritesStoreSingleton(it))
            }

            // Helpers
            bind<KNBetApiHelperProtocol>() with provider { provideBetApiHelper() }
            // Providers run their block on every lookup, so each caller gets a fresh config
            // helper, and likewise a fresh API helper from the line above.
            bind<KNBetConfigHelperProtocol>() with provider { provideBetConfigHelper() }

            // Workers
            bind<KNBetConfigApiWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetConfigApiWorker(gameType, instance(), instance(), instance(), instance(), instance())
            }
            // Like the config API worker above, it is built for one game on each lookup. Its four
            // other dependencies are picked by type from the constructor's parameter types.
            bind<KNBetESAConfigApiWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetESAConfigApiWorker(gameType, instance(), instance(), instance(), instance())
            }
            // The game is passed directly, and the five remaining arguments use instance() with no
            // argument, so each must have an argument-free binding such as a provider or
            // singleton.
            bind<KNBetFlashApiWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetFlashApiWorker(gameType, instance(), instance(), instance(), instance(), instance())
            }
            // The MineTia API worker follows the same pattern: one game argument plus five
            // argument-free dependencies.
            bind<KNMineTiaApiWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNMineTiaApiWorker(gameType, instance(), instance(), instance(), instance(), instance())
            }
            // The multichances API worker takes the game plus four argument-free dependencies.
            bind<KNBetMultichancesApiWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetMultichancesApiWorker(gameType, instance(), instance(), instance(), instance())
            }
            // The three instance(arg = gameType) calls resolve factory bindings keyed by
            // KNGameTypeEnum. Those dependencies are therefore created for the same game as this
            // worker, and every lookup builds all of them anew.
            bind<KNBetConfigWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetConfigWorker(
                    gameType,
                    instance(),
                    instance(),
                    instance(arg = gameType),
                    instance(arg = gameType),
                    instance(arg = gameType)
                )
            }
            // Unlike the other workers here, it receives the Kodein handle di and the game, not
            // resolved dependencies.
            bind<KNMineTiaWorkerProtocol>() with factory { gameType: KNGameTypeEnum -> KNMineTiaWorker(di, gameType) }
            // The flash worker's factory comes from a creator object, so the argument a lookup
            // must pass is whatever type that creator declares.
            bind<KNBetFlashWorkerProtocol>() with factory(creator = KNBetRTGCoreDIModule25())
            // A provider takes no argument, so no game type reaches the draw mask worker from
            // here, and it is rebuilt on each lookup.
            bind<KNBetDrawMaskWorkerProtocol>() with provider(creator = KNBetDrawMaskWorkerProvider)
            // The joker plus worker is likewise argument-free and rebuilt on every lookup.
            bind<KNBetJokerPlusWorkerProtocol>() with provider(creator = KNBetJokerPlusWorkerProvider)
            // The grid worker for one game takes one argument-free dependency and one resolved for
            // the same game.
            bind<KNBetGridWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetGridWorker(
                    gameType,
                    instance(),
                    instance(arg = gameType)
                )
            }
            // Reads the game's properties by looking up a fresh config worker for the same game
            // and taking gameConfig.properties. Building a subscription worker therefore also
            // builds a config worker and its game-keyed chain. The explicit type arguments are
            // needed because the lookup result is not passed straight to a parameter, so Kodein
            // cannot infer the type.
            bind<KNBetSubscriptionWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetSubscriptionWorker(
                    gameType,
                    instance<KNGameTypeEnum, KNBetConfigWorkerProtocol>(arg = gameType).gameConfig.properties,
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }
            // The amount worker takes the game, one dependency resolved for that game and one
            // argument-free dependency.
            bind<KNBetAmountWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetAmountWorker(
                    gameType,
                    instance(arg = gameType),
                    instance()
                )
            }
            // It takes no game itself, but both dependencies are looked up with the game, so the
            // datamatrix worker is still tied to one game.
            bind<KNBetAmigoDatamatrixWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetAmigoDatamatrixWorker(
                    instance(arg = gameType),
                    instance(arg = gameType)
                )
            }
            // The multichances worker takes one game-keyed dependency, then five argument-free
            // ones.
            bind<KNBetMultichancesWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetMultichancesWorker(
                    gameType,
                    instance(arg = gameType),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }
            // The replay worker takes the game, an argument-free dependency and a game-keyed one,
            // in that constructor order.
            bind<KNBetReplayWorkerProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetReplayWorker(gameType, instance(), instance(arg = gameType))
            }

            // Mappers
            bind<KNBetBallMapperProtocol>() with provider(creator = KNBetBallMapperProvider)
            // Each lookup gets a new joker plus mapper from provideJokerPlusMapper(), with no game
            // argument.
            bind<KNBetJokerPlusMapperProtocol>() with provider { provideJokerPlusMapper() }
            // The multichances mapper is built the same way, through provideMultichancesMapper().
            bind<KNBetMultichancesMapperProtocol>() with provider { provideMultichancesMapper() }
            // Built directly with no dependencies, giving a new mapper per lookup.
            bind<KNBetMultichancesStateConfigMapperProtocol>() with provider { KNBetMultichancesStateConfigMapper() }
            bind<KNBetJokerPlusDematMapperProtocol>() with provider(creator = KNBetJokerPlusDematMapperFactory)
            // This creator and the next one are held in separate objects, but both stay providers,
            // so lookups take no argument.
            bind<KNBetGridRequestMapperProtocol>() with provider(creator = KNBetRTGCoreDIModuleDi14.rtgBetGridRequestMapperBindProvider)
            bind<KNBetJokerPlusRequestMapperProtocol>() with provider(creator = KNBetRTGCoreDIModuleDi15.rtgBetJokerPlusRequestMapperBindProvider)
            // From here down to the subscription mapper, the mappers are factories built by
            // creator objects, so every lookup must pass the argument type its creator declares.
            bind<KNBetRequestMapperProtocol>() with factory(creator = KNBetRTGCoreDIModuleDi11.rtgBetRequestMapperBindProvider)
            bind<KNBetESARequestMapperProtocol>() with factory(creator = KNBetRTGCoreDIModuleDi12.rtgBetESARequestMapperBindProvider)
            bind<KNBetSubscriptionRequestMapperProtocol>() with factory(creator = KNBetRTGCoreDIModuleDi13.rtgBetSubscriptionRequestMapperBindProvider)
            // The demat mappers for bets, grids and subscriptions follow, each a factory with its
            // own creator.
            bind<KNBetDematMapperProtocol>() with factory(creator = KNBetDematMapperFactory)
            bind<KNBetGridDematMapperProtocol>() with factory(creator = KNBetGridDematMapperFactory)
            bind<KNBetSubscriptionDematMapperProtocol>() with factory(creator = KNBetSubscriptionDematMapperFactory)
            bind<KNBetSubscriptionMapperProtocol>() with factory(creator = KNBetSubscriptionMapperFactory)
            // The code mapper is built for one game with a single argument-free dependency.
            bind<KNBetCodeMapperProtocol>() with factory { gameType: KNGameTypeEnum -> KNBetCodeMapper(gameType, instance()) }
            // The state config mapper takes the game and five argument-free dependencies.
            bind<KNBetStateConfigMapperProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetStateConfigMapper(gameType, instance(), instance(), instance(), instance(), instance())
            }
            // The grid mapper takes no game itself but resolves one dependency for the game it is
            // built for.
            bind<KNBetGridMapperProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetGridMapper(instance(), instance(arg = gameType))
            }
            // Gets the game properties the same way as the subscription worker, through a fresh
            // config worker for the same game, so each lookup also builds that worker.
            bind<KNBetCoreSubscriptionMapperProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetCoreSubscriptionMapper(
                    gameType,
                    instance(),
                    instance<KNGameTypeEnum, KNBetConfigWorkerProtocol>(arg = gameType).gameConfig.properties,
                    instance()
                )
            }
            // Unlike the subscription worker and the core subscription mapper, this mapper reads
            // properties from the singleton config store's get(gameType), not from a new config
            // worker. Four of its other arguments are resolved for the same game.
            bind<KNBetMapperProtocol>() with factory { gameType: KNGameTypeEnum ->
                KNBetMapper(
                    gameType,
                    instance<KNBetConfigStoreProtocol>().get(gameType).properties,
                    instance(arg = gameType),
                    instance(),
                    instance(arg = gameType),
                    instance(arg = gameType),
                    instance(),
                    instance(arg = gameType),
                    instance()
                )
            }

            // Model factories
            bind<KNBetSubscriptionModelFactoryProtocol>() with factory { args: KNBetSubscriptionModelFactory.KNArgs -> from(args) }
            // Model factories are keyed by their own KNArgs type rather than by the game. Each
            // lookup passes a ready-built argument object that from(args) turns into the model.
            bind<KNBetInfoModelFactoryProtocol>() with factory { args: KNBetInfoModelFactory.KNArgs -> from(args) }
            bind<KNBetAdditionalInfoModelFactoryProtocol>() with factory { args: KNBetAdditionalInfoModelFactory.KNArgs -> from(args) }
            bind<KNBetJalvaRelCodesModelFactoryProtocol>() with factory { args: KNBetJalvaRelCodesModelFactory.KNArgs -> from(args) }
            // Keyed by KNBetBingoCardProxy, so each bingo card lookup builds its own model.
            bind<KNBetBingoInfoModelProtocol>() with factory { args: KNBetBingoCardProxy -> from(args) }

            // Explanation helpers
            bind<KNBetAboExplanationHelperProtocol>() with provider(creator = KNBetAboExplanationHelperFactory)
            // The explanation helpers are providers with creator objects: they take no argument
            // and give a new instance per lookup.
            bind<KNBetCappedGridsExplanationHelperProtocol>() with provider(creator = KNBetCappedGridsExplanationHelperFactory)
            bind<KNBetGroupGameExplanatationHelperProtocol>() with provider(creator = KNBetGroupGameExplanatationHelperFactory)
            bind<KNBetJokerPlusExplanationHelperProtocol>() with provider(creator = KNBetJokerPlusExplanationHelperFactory)
            bind<KNBetMultichancesExplanationHelperProtocol>() with provider(creator = KNBetMultichancesExplanationHelperFactory)
            bind<KNBetMultipleExplanationHelperProtocol>() with provider(creator = KNBetMultipleExplanationHelperBinding)
            bind<KNBetMyMillionExplanationHelperProtocol>() with provider(creator = KNBetMyMillionExplanationHelperFactory)
            bind<KNBetOptionExplanationHelperProtocol>() with provider(creator = KNBetOptionExplanationHelperFactory)
            bind<KNBetRaffleExplanationHelperProtocol>() with provider(creator = KNBetRaffleExplanationHelperBinding)
            bind<KNBetShakeNFlashExplanationHelperProtocol>() with provider(creator = KNBetShakeNFlashExplanationHelperFactory)
            // The combined explanation helper is rebuilt on every lookup and takes ten constructor
            // arguments resolved by type. Ten explanation helper protocols are bound just above
            // it.
            bind<KNBetExplanationHelperProtocol>() with provider {
                KNBetExplanationHelper(
                    instance(), instance(), instance(), instance(), instance(),
                    instance(), instance(), instance(), instance(), instance()
                )
            }
        }
        // Keep the binding map mutable across threads
        AtomicReferenceActual.ensureNeverFrozen(betDI.container.tree.bindings)
        // Wraps the finished container. This is the only assignment of di, which Kotlin requires
        // before init ends because the property is a val without an initializer.
        di = KNDIProxyWrapper(betDI)
    }
}
