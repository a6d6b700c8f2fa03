/*
 * Builds a KNBetConfigWorker for one game type by pulling its collaborators out of a Kodein
 * binding context. The object is itself a function of the binding context and the game type, so it
 * can serve as a factory binding that takes the game type as its argument. Each dependency is
 * fetched through instanceFinder with a type token made from an anonymous TypeReference's
 * superType paired with the raw Java class, and with a null tag. One dependency, the
 * KNBetConfigWorkerProtocol, is itself requested with the same game type as its argument, so the
 * container must hold a binding for it that takes a KNGameTypeEnum.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

/**
 * Builds a KNBetConfigWorker for the given game type
 */
internal object BetConfigWorkerFactory : (BindingDI<*>, KNGameTypeEnum) -> KNBetConfigWorker {

    /**
     * The game type serves twice: it is passed straight to the worker, and it is forwarded as the
     * argument of the KNBetConfigWorkerProtocol lookup. Lookups run on every call, so each
     * invocation builds a new KNBetConfigWorker, while whether its dependencies are shared depends
     * on how they are bound.
     */
    override fun invoke(
        factory: BindingDI<*>,
        gameType: KNGameTypeEnum
    ): KNBetConfigWorker {
        // Arguments follow the constructor's order: game type, draw announce worker, game-keyed
        // config worker, games worker, games config worker, cross-sell worker, logger. The casts
        // to JVMTypeToken are unchecked; the superType keeps the full generic type for the match.
        // A missing binding shows up only when invoke runs, not when the module is declared.
        return KNBetConfigWorker(
            gameType,
            factory.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNDrawAnnounceWorkerProtocol>() {}.superType) as JVMTypeToken<KNDrawAnnounceWorkerProtocol>,
                    KNDrawAnnounceWorkerProtocol::class.java,
                ),
                null,
            ),
            // The bet config worker is bound with the game type as argument
            factory.instanceFinder().instanceWithArg(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNGameTypeEnum>() {}.superType) as JVMTypeToken<KNGameTypeEnum>,
                    KNGameTypeEnum::class.java,
                ),
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNBetConfigWorkerProtocol>() {}.superType) as JVMTypeToken<KNBetConfigWorkerProtocol>,
                    KNBetConfigWorkerProtocol::class.java,
                ),
                null,
                gameType,
            ),
            factory.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNGamesWorkerProtocol>() {}.superType) as JVMTypeToken<KNGamesWorkerProtocol>,
                    KNGamesWorkerProtocol::class.java,
                ),
                null,
            ),
            factory.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNGamesConfigWorkerProtocol>() {}.superType) as JVMTypeToken<KNGamesConfigWorkerProtocol>,
                    KNGamesConfigWorkerProtocol::class.java,
                ),
                null,
            ),
            factory.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNBetCrossSellWorkerProtocol>() {}.superType) as JVMTypeToken<KNBetCrossSellWorkerProtocol>,
                    KNBetCrossSellWorkerProtocol::class.java,
                ),
                null,
            ),
            factory.instanceFinder().Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(object : TypeReference<KNLoggerProtocol>() {}.superType) as JVMTypeToken<KNLoggerProtocol>,
                    KNLoggerProtocol::class.java,
                ),
                null,
            ),
        )
    }
}
