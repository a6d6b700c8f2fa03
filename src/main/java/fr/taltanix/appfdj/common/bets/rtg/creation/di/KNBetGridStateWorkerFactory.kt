package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import kotlin.jvm.internal.Lambda

import org.kodein.di.bindings.BindingDI

import org.kodein.type.generic

/**
 * Factory object for creating instances of [KNBetGridStateWorker].
 *
 * This object implements the [Function2] interface to provide an instance of [KNBetGridStateWorker]
 * based on provided arguments.
 *
 * ### Responsibilities:
 * - Accepts a [BindingDI] and [KNBetGridStateWorker.KNArgs] as inputs to generate an instance
 *   of [KNBetGridStateWorker].
 * - Resolves [KNBetGridWorkerProtocol] from the DI framework, keyed by the game type.
 *
 * @see KNBetGridStateWorker
 * @see KNBetGridWorkerProtocol
 */
internal object KNBetGridStateWorkerFactory :
    Lambda<KNBetGridStateWorker>(2),
    Function2<BindingDI<Any>, KNBetGridStateWorker.KNArgs, KNBetGridStateWorker> {
    /**
     * Invocation of the factory Lambda.
     */
    override fun invoke(bindingDI: BindingDI<Any>, args: KNBetGridStateWorker.KNArgs): KNBetGridStateWorker =
        KNBetGridStateWorker(
            _gameType = args.gameType,
            _mode = args.mode,
            _gridWorker = bindingDI.directDI.Instance(argType = generic<KNGameTypeEnum>(), type = generic<KNBetGridWorkerProtocol>(), tag = null, arg = args.gameType)
        )
}
