/*
 * Supplies a function object that turns a Kodein provider context into a KNMineTiaMapper, pulling
 * a games config worker and a date helper from provider.di. Each dependency is looked up with a
 * GenericJVMTypeTokenDelegate that pairs a generic type token, taken from an anonymous
 * TypeReference's superType, with the matching Java class.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import bindings.ProviderContext
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNMineTiaMapper
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

/**
 * Builds a KNMineTiaMapper by resolving both of its dependencies from the provider's container.
 */
private object KNMineTiaMapperFactory : (ProviderContext<out Any?>) -> KNMineTiaMapper {

    /**
     * Every invoke resolves both dependencies again and builds a new KNMineTiaMapper, since the
     * object holds no cached state.
     */
    override fun invoke(provider: ProviderContext<out Any?>): KNMineTiaMapper {
        // The games config worker is passed first and the date helper second, and the cast to
        // JVMTypeToken keeps the generic type while the Class object supplies the raw type.
        return KNMineTiaMapper(
            provider.di.resolve(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNGamesConfigWorkerProtocol>() {}.superType)
                        as JVMTypeToken<KNGamesConfigWorkerProtocol>,
                    KNGamesConfigWorkerProtocol::class.java,
                ),
                null,
            ),
            provider.di.resolve(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNDateHelperProtocol>() {}.superType)
                        as JVMTypeToken<KNDateHelperProtocol>,
                    KNDateHelperProtocol::class.java,
                ),
                null,
            ),
        )
    }
}
