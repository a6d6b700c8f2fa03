/*
 * Builds a KNBetModeWorker for one game type and bet mode by pulling nine collaborators out of the
 * Kodein container and passing them, with the game type, positionally to its constructor. The
 * object is a two-argument function, taking the binding context plus KNBetModeWorker.KNArgs,
 * matching a Kodein factory body. Every lookup wraps one of the TypeReference subclasses below,
 * whose superType keeps the full generic type so typeToken can produce a JVM token. Every lookup
 * passes null as tag, so only untagged bindings match.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetFlashWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStorePersistenceEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Lambda arity 2 matches the two inputs; the object holds no state, so one shared instance serves
 * every factory call.
 */
internal object KNBetRTGCreationDIModuleDi1_38 : Lambda<KNBetModeWorker>(2), (BindingDI<Any>, KNBetModeWorker.KNArgs) -> KNBetModeWorker {

    // Each dependency is resolved from the DI container, game-specific ones with the game type as factory argument.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(factory: BindingDI<Any>, args: KNBetModeWorker.KNArgs): KNBetModeWorker {
        // gameType becomes the worker's own first constructor argument; the later *GameType locals
        // hold this same value, each one fed to a single factory lookup.
        val gameType = args.gameType
        // The catalog and account workers are resolved without an argument, so each needs a plain
        // untagged binding for its protocol type; Kodein throws if none matches.
        val catalogWorker = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault1().superType) as JVMTypeToken<KNCatalogWorkerProtocol>, KNCatalogWorkerProtocol::class.java), null)
        val accountWorker = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault2().superType) as JVMTypeToken<KNAccountWorkerProtocol>, KNAccountWorkerProtocol::class.java), null)
        val configGameType = args.gameType
        // Four-argument Instance form: argument type token, result type token, tag, then the
        // argument itself; the argument token must name KNGameTypeEnum or the factory bound for
        // the config worker is not found.
        val betConfigWorker = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault3().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault4().superType) as JVMTypeToken<KNBetConfigWorkerProtocol>, KNBetConfigWorkerProtocol::class.java), null, configGameType)
        // The state worker is always requested for the PREPARATION page with PERSISTENT storage;
        // only game type and bet mode vary with the caller's args.
        val betStateArgs = KNBetStateWorker.KNArgs(args.gameType, args.betMode, KNBetPageEnum.PREPARATION, KNBetStorePersistenceEnum.PERSISTENT)
        // Keyed by KNBetStateWorker.KNArgs rather than by the game type, so this needs a factory
        // bound on that args type.
        val betStateWorker = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault5().superType) as JVMTypeToken<KNBetStateWorker.KNArgs>, KNBetStateWorker.KNArgs::class.java), GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault6().superType) as JVMTypeToken<KNBetStateWorkerProtocol>, KNBetStateWorkerProtocol::class.java), null, betStateArgs)
        val detailsGameType = args.gameType
        val mineTiaWorker = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault7().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault8().superType) as JVMTypeToken<KNMineTiaWorkerProtocol>, KNMineTiaWorkerProtocol::class.java), null, detailsGameType)
        val flashGameType = args.gameType
        val betFlashWorker = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault9().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault10().superType) as JVMTypeToken<KNBetFlashWorkerProtocol>, KNBetFlashWorkerProtocol::class.java), null, flashGameType)
        val dematGameType = args.gameType
        val betDematMapper = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault11().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault12().superType) as JVMTypeToken<KNBetDematMapperProtocol>, KNBetDematMapperProtocol::class.java), null, dematGameType)
        // Like catalog and account, the state config store lookup takes no argument and so ignores
        // the game type entirely.
        val betStateConfigStore = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault13().superType) as JVMTypeToken<KNBetStateConfigStoreProtocol>, KNBetStateConfigStoreProtocol::class.java), null)
        val mapperGameType = args.gameType
        val betMapper = factory.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault14().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), GenericJVMTypeTokenDelegate(typeToken(KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault15().superType) as JVMTypeToken<KNBetMapperProtocol>, KNBetMapperProtocol::class.java), null, mapperGameType)
        // Arguments are positional and follow the resolution order above; gameType comes straight
        // from args, not from the container.
        return KNBetModeWorker(gameType, catalogWorker, accountWorker, betConfigWorker, betStateWorker, mineTiaWorker, betFlashWorker, betDematMapper, betStateConfigStore, betMapper)
    }
}
