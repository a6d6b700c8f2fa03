/*
 * Returns a new KNBetMultichancesClosedModelUpdateSequencer on each provider invocation; unlike
 * the classic and speedy factories, it takes no game type and resolves no dependency from the
 * context.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedModelUpdateSequencer
import bindings.ProviderContext

internal object KNBetMultichancesClosedModelUpdateSequencerProvider : (ProviderContext<*>) -> KNBetMultichancesClosedModelUpdateSequencer {
    override fun invoke(factory: ProviderContext<*>): KNBetMultichancesClosedModelUpdateSequencer {
        return KNBetMultichancesClosedModelUpdateSequencer()
    }
}
