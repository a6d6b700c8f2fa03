/*
 * Creates a KNBetCrossSellApiWorker from four collaborators fetched out of a Kodein provider
 * context: an API worker, a catalog worker, a games config worker and a Json instance. The object
 * is a function of ProviderContext, so it can serve as a provider binding, and each call to invoke
 * builds a new worker. Each type token pairs an anonymous TypeReference's superType with the Java
 * class, which keeps the generic type for the match.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import binding.ProviderContext
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellApiWorker
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

/**
 * Provide KNBetCrossSellApiWorker instance
 */
internal object CrossSellApiWorkerProvider : (ProviderContext<*>) -> KNBetCrossSellApiWorker {

    // Each dependency is looked up by a generic type token of its type, without tag.
    override fun invoke(provider: ProviderContext<*>): KNBetCrossSellApiWorker {
        // Arguments are fetched in constructor order. Json comes from the container rather than
        // being built here, so the worker uses whatever serializer settings the module binds. A
        // missing binding makes this call fail at lookup time.
        return KNBetCrossSellApiWorker(
            provider.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNApiWorkerProtocol>() {}.superType) as JVMTypeToken<KNApiWorkerProtocol>,
                    KNApiWorkerProtocol::class.java,
                ),
                null,
            ),
            provider.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNCatalogWorkerProtocol>() {}.superType) as JVMTypeToken<KNCatalogWorkerProtocol>,
                    KNCatalogWorkerProtocol::class.java,
                ),
                null,
            ),
            provider.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNGamesConfigWorkerProtocol>() {}.superType) as JVMTypeToken<KNGamesConfigWorkerProtocol>,
                    KNGamesConfigWorkerProtocol::class.java,
                ),
                null,
            ),
            provider.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<Json>() {}.superType) as JVMTypeToken<Json>,
                    Json::class.java,
                ),
                null,
            ),
        )
    }
}
