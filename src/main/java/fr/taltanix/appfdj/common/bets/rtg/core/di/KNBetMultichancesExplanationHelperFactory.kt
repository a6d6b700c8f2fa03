/*
 * Creates a new KNBetMultichancesExplanationHelper, with no dependencies, on every invoke; being a
 * Function1 over NoArgBindingDI, it can act directly as a Kodein no-argument binding body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetMultichancesExplanationHelper

import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetMultichancesExplanationHelperFactory : Function1<NoArgBindingDI<Any>, KNBetMultichancesExplanationHelper> {
    override fun invoke(providerContext: NoArgBindingDI<Any>): KNBetMultichancesExplanationHelper {
        return KNBetMultichancesExplanationHelper()
    }
}
