/*
 * Creates a new KNBetAboExplanationHelper, with no dependencies, on every invoke; as a Function1
 * over NoArgBindingDI it can serve as a Kodein no-argument binding body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetAboExplanationHelper

import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetAboExplanationHelperFactory : Function1<NoArgBindingDI<Any>, KNBetAboExplanationHelper> {
    override fun invoke(providerContext: NoArgBindingDI<Any>): KNBetAboExplanationHelper {
        return KNBetAboExplanationHelper()
    }
}
