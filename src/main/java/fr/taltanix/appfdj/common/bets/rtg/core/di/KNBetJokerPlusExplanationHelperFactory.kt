/*
 * Creates a new KNBetJokerPlusExplanationHelper, with no dependencies, on every invoke; as a
 * Function1 over NoArgBindingDI it can be used directly as a Kodein no-argument binding body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetJokerPlusExplanationHelper

import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetJokerPlusExplanationHelperFactory : Function1<NoArgBindingDI<Any>, KNBetJokerPlusExplanationHelper> {
    override fun invoke(providerContext: NoArgBindingDI<Any>): KNBetJokerPlusExplanationHelper {
        return KNBetJokerPlusExplanationHelper()
    }
}
