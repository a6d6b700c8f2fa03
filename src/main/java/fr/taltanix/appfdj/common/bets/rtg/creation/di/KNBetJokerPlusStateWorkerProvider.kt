/*
 * Creates a KNBetJokerPlusStateWorker for a Kodein no-argument binding by resolving its worker and
 * mapper protocols from the container and passing them in.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetJokerPlusStateWorker
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object KNBetJokerPlusStateWorkerProvider : (NoArgBindingDI<*>) -> KNBetJokerPlusStateWorker {

    override fun invoke(
        provider: NoArgBindingDI<*>,
    ): KNBetJokerPlusStateWorker {
        // Both protocols must be bound in the container; if either is missing, Kodein's lookup
        // throws when this provider runs, not when the module is declared.
        val protocol = provider.instance<KNBetJokerPlusWorkerProtocol>()
        val mapper = provider.instance<KNBetJokerPlusMapperProtocol>()
        return KNBetJokerPlusStateWorker(protocol, mapper)
    }
}
