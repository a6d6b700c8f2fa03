/*
 * Registers the generic lobby objects in a Kodein container, covering mappers, workers, stores and
 * model factories. The container extends the Drupal module's container, so that later instance()
 * calls can resolve its bindings. It then imports the Illiko and Bingo lobby modules. Per-lobby
 * objects are bound as factories or multitons taking a KNLobbyIdEnum. Multitons give one shared
 * instance per distinct id, and factories build a fresh object on each call. The temp refine store
 * and the search state store are singletons shared by every lobby. Construction ends by passing
 * the finished container tree to AtomicReferenceActual.ensureNeverFrozen.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyTypeEnum
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.drupal.di.KNDrupalDIModule
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyMapper
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyMapperProtocol
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyRefineMapperFactory
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyRefineMapperFactoryProtocol
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyWidgetMapperFactory
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyWidgetMapperFactoryProtocol
import fr.taltanix.appfdj.common.lobby.data.mapper.search.KNLobbyGameSearchMapper
import fr.taltanix.appfdj.common.lobby.data.mapper.search.KNLobbyGameSearchMapperProtocol
import fr.taltanix.appfdj.common.lobby.di.bingo.KNBingoLobbyDIModule
import fr.taltanix.appfdj.common.lobby.di.illiko.KNIllikoLobbyDIModule
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.appfdj.common.lobby.model.KNGameCarouselInstantGameItemModelFactory
import fr.taltanix.appfdj.common.lobby.model.KNGameCarouselInstantGameItemModelFactoryProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyGameRefineModelFactory
import fr.taltanix.appfdj.common.lobby.model.KNLobbyGameRefineModelFactoryProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMenuModelFactoryProtocol
import fr.taltanix.appfdj.common.lobby.model.illiko.KNIllikoLobbyTabsModelFactory
import fr.taltanix.appfdj.common.lobby.model.search.KNGameCarouselSearchItemModelFactory
import fr.taltanix.appfdj.common.lobby.model.search.KNGameCarouselSearchItemModelFactoryProtocol
import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelFactory
import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelFactoryProtocol
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStore
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStoreProtocol
import fr.taltanix.appfdj.common.lobby.store.KNLobbyStore
import fr.taltanix.appfdj.common.lobby.store.KNLobbyStoreProtocol
import fr.taltanix.appfdj.common.lobby.store.KNLobbyTempRefineStore
import fr.taltanix.appfdj.common.lobby.store.KNLobbyTempRefineStoreProtocol
import fr.taltanix.appfdj.common.lobby.store.search.KNLobbyGameSearchStateStore
import fr.taltanix.appfdj.common.lobby.store.search.KNLobbyGameSearchStateStoreProtocol
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyApiWorker
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyApiWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorker
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorkerFactory
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorkerFactoryProtocol
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyRefineWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyTrackingWorker
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyWorker
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchTrackingWorker
import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchWorker
import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.multiton
import org.kodein.di.provider
import org.kodein.di.singleton

// KNLobbyDIModule a pour unique rôle de définir les éléments propres aux lobby génériques
class KNLobbyDIModule(
    private val drupalDIModule: KNDrupalDIModule
) {

    /**
     * With allowSilentOverride = false, binding the same key twice without an explicit override is
     * rejected while the container is built.
     */
    val di = DI(allowSilentOverride = false) {
        // Extending first brings in the Drupal bindings, so instance() calls in the providers
        // below can resolve them.
        extend(drupalDIModule.di, allowOverride = true)

        // A provider creates a new factory object on every retrieval; nothing is cached.
        bind<KNGameCarouselInstantGameItemModelFactoryProtocol>() with provider {
            KNGameCarouselInstantGameItemModelFactory()
        }

        bind<KNLobbyGameRefineModelFactoryProtocol>() with provider {
            KNLobbyGameRefineModelFactory(di)
        }

        // A factory binding needs the lobby id at each retrieval, and each call returns a new
        // mapper factory bound to that id.
        bind<KNLobbyRefineMapperFactoryProtocol>() with factory { id: KNLobbyIdEnum ->
            KNLobbyRefineMapperFactory(
                di, id
            )
        }

        bind<KNLobbyWidgetMapperFactoryProtocol>() with factory { id: KNLobbyIdEnum ->
            KNLobbyWidgetMapperFactory(
                di, id
            )
        }

        bind<KNLobbyMapperProtocol>() with factory { id: KNLobbyIdEnum ->
            KNLobbyMapper(
                di, id
            )
        }

        // The KNArgs fields are passed to the constructor as lobbyID then type, while the binding
        // at 99 passes type then lobbyID; each order must match its own constructor.
        bind<KNLobbyRefineWorkerFactoryProtocol>() with factory { args: KNLobbyRefineWorkerFactory.KNArgs ->
            KNLobbyRefineWorkerFactory(
                di, args.lobbyID, args.type
            )
        }

        bind<KNLobbyRefineWorkerProtocol>() with factory { args: KNLobbyRefineWorker.KNArgs ->
            KNLobbyRefineWorker(
                di, args.type, args.lobbyID
            )
        }

        // There is a single instance for the whole container, so temporary refine state is shared
        // by every lobby that asks for it.
        bind<KNLobbyTempRefineStoreProtocol>() with singleton {
            KNLobbyTempRefineStore()
        }

        // run only scopes lobbyType locally. The binding is tagged ILLIKO, so callers must ask
        // with tag KNLobbyTypeEnum.ILLIKO to get the Illiko tabs factory.
        run {
            val lobbyType: KNLobbyTypeEnum = KNLobbyTypeEnum.ILLIKO
            bind<KNLobbyMenuModelFactoryProtocol>(tag = lobbyType) with provider {
                KNIllikoLobbyTabsModelFactory()
            }
        }

        // This binding takes an argument of type Any, which the lambda ignores. Kodein keys it
        // apart from the no-argument provider at 136, so the two do not clash. Which one answers
        // depends on whether the caller passes an argument.
        bind<KNLobbyGameSearchModelFactoryProtocol>() with factory { _: Any ->
            KNLobbyGameSearchModelFactory(di)
        }

        // A new search worker is created per call, bound to the given search type.
        bind<KNLobbyGameSearchWorkerProtocol>() with factory { type: KNLobbyGameSearchTypeEnum ->
            KNLobbyGameSearchWorker(
                di, type
            )
        }

        bind<KNLobbyGameSearchMapperProtocol>() with provider {
            // The three instance() calls are resolved by constructor parameter type when the
            // mapper is built, each time it is retrieved.
            KNLobbyGameSearchMapper(instance(), instance(), instance())
        }

        // Two collaborators come from the container, and the lobby id and search type come from
        // the caller's KNArgs.
        bind<KNLobbyGameSearchTrackingWorkerProtocol>() with factory { args: KNLobbyGameSearchTrackingWorker.KNArgs ->
            KNLobbyGameSearchTrackingWorker(
                instance(), instance(), args.lobbyID, args.searchType
            )
        }

        bind<KNLobbyGameSearchModelFactoryProtocol>() with provider {
            KNLobbyGameSearchModelFactory(di)
        }

        // There is one search state store for the container, so search state persists across
        // retrievals and is shared between lobbies.
        bind<KNLobbyGameSearchStateStoreProtocol>() with singleton {
            KNLobbyGameSearchStateStore()
        }

        // Multiton caches one store per distinct lobby id. Asking twice with the same id returns
        // the same KNLobbyStore, and a new id creates a new one.
        bind<KNLobbyStoreProtocol>() with multiton { id: KNLobbyIdEnum ->
            KNLobbyStore(
                id
            )
        }

        bind<KNLobbyApiWorkerProtocol>() with provider {
            KNLobbyApiWorker(
                instance(), instance(), instance()
            )
        }

        // Unlike the store, the lobby worker is rebuilt on each call, even for the same id.
        bind<KNLobbyWorkerProtocol>() with factory { id: KNLobbyIdEnum ->
            KNLobbyWorker(
                di, id
            )
        }

        bind<KNLobbyTrackingWorkerProtocol>() with factory { id: KNLobbyIdEnum ->
            KNLobbyTrackingWorker(
                instance(), instance(), id
            )
        }

        bind<KNGameCarouselSearchItemModelFactoryProtocol>() with provider {
            KNGameCarouselSearchItemModelFactory()
        }

        // Like KNLobbyStore, there is one refine store per lobby id. This keeps the persistent
        // refine state separate per lobby, while the temp store at 105 stays global.
        bind<KNLobbyRefineStoreProtocol>() with multiton { id: KNLobbyIdEnum ->
            KNLobbyRefineStore(
                id
            )
        }

        // Lobby spécifiques
        import(KNIllikoLobbyDIModule().get())
        import(KNBingoLobbyDIModule().get())
    }

    /**
     * This runs after the di property initialiser, so the container built above, including the
     * imported lobby modules, is what gets passed.
     */
    init {
        AtomicReferenceActual.ensureNeverFrozen(di.container.tree)
    }
}
