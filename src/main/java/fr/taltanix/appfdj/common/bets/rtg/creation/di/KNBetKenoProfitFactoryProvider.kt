/*
 * Returns a new KNBetKenoProfitFactory each time the provider is invoked, needing no argument and
 * resolving nothing from the ProviderContext.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetKenoProfitFactory
import bindings.ProviderContext

internal object KNBetKenoProfitFactoryProvider : (ProviderContext<*>) -> KNBetKenoProfitFactory {
    override fun invoke(factory: ProviderContext<*>): KNBetKenoProfitFactory {
        return KNBetKenoProfitFactory()
    }
}
