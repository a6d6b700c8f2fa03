/*
 * Creates a new KNBetGroupGameExplanatationHelper, with no dependencies, on every invoke; being a
 * Function1 over NoArgBindingDI, it can act directly as a Kodein no-argument binding body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetGroupGameExplanatationHelper

import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetGroupGameExplanatationHelperFactory : Function1<NoArgBindingDI<Any>, KNBetGroupGameExplanatationHelper> {
    override fun invoke(providerContext: NoArgBindingDI<Any>): KNBetGroupGameExplanatationHelper {
        return KNBetGroupGameExplanatationHelper()
    }
}
