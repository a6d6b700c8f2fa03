/*
 * Binds KNBetMultipleExplanationHelper without taking any dependencies from the container.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetMultipleExplanationHelper
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Provider creating a new [KNBetMultipleExplanationHelper].
 */

internal object KNBetMultipleExplanationHelperBinding : Function1<NoArgBindingDI<Any>, KNBetMultipleExplanationHelper> {
    /**
     * The provider context is never used, and each call constructs a new helper.
     */
    override fun invoke(provider: NoArgBindingDI<Any>, ): KNBetMultipleExplanationHelper =
        KNBetMultipleExplanationHelper()
}
