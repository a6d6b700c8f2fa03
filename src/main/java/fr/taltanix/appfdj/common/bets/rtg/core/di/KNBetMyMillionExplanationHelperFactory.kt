/*
 * Creates a new KNBetMyMillionExplanationHelper, with no dependencies, on every invoke; as a
 * Function1 over NoArgBindingDI it can be used directly as a Kodein no-argument binding body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetMyMillionExplanationHelper

import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetMyMillionExplanationHelperFactory : Function1<NoArgBindingDI<Any>, KNBetMyMillionExplanationHelper> {
    override fun invoke(providerContext: NoArgBindingDI<Any>): KNBetMyMillionExplanationHelper {
        return KNBetMyMillionExplanationHelper()
    }
}
