/*
 * Returns a new KNBetMultichancesOpenModelUpdateSequencer on each provider invocation, built
 * without a game type or any dependency from the ProviderContext, the same way as the closed
 * variant's provider.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesOpenModelUpdateSequencer
import bindings.ProviderContext

internal object KNBetMultichancesOpenModelUpdateSequencerProvider : (ProviderContext<*>) -> KNBetMultichancesOpenModelUpdateSequencer {
    override fun invoke(factory: ProviderContext<*>): KNBetMultichancesOpenModelUpdateSequencer {
        return KNBetMultichancesOpenModelUpdateSequencer()
    }
}
