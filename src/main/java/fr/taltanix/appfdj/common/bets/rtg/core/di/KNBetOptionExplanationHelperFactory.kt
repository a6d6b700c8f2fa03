/*
 * Creates a new KNBetOptionExplanationHelper, with no dependencies, on every invoke; as a
 * Function1 over NoArgBindingDI it can be used directly as a Kodein no-argument binding body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetOptionExplanationHelper

import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetOptionExplanationHelperFactory : Function1<NoArgBindingDI<Any>, KNBetOptionExplanationHelper> {
    override fun invoke(providerContext: NoArgBindingDI<Any>): KNBetOptionExplanationHelper {
        return KNBetOptionExplanationHelper()
    }
}
