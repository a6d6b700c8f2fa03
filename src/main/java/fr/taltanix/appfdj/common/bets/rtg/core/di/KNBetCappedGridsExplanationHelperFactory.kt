/*
 * Creates a new KNBetCappedGridsExplanationHelper, with no dependencies, on every invoke; being a
 * Function1 over NoArgBindingDI, it can act directly as a Kodein no-argument binding body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetCappedGridsExplanationHelper

import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetCappedGridsExplanationHelperFactory : Function1<NoArgBindingDI<Any>, KNBetCappedGridsExplanationHelper> {
    override fun invoke(providerContext: NoArgBindingDI<Any>): KNBetCappedGridsExplanationHelper {
        return KNBetCappedGridsExplanationHelper()
    }
}
