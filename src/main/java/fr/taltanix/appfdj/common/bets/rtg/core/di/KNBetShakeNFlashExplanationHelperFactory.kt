/*
 * Builds a new KNBetShakeNFlashExplanationHelper on every invoke, handing it the app configuration
 * taken from the Kodein container.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetShakeNFlashExplanationHelper
import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object KNBetShakeNFlashExplanationHelperFactory : Function1<NoArgBindingDI<Any>, KNBetShakeNFlashExplanationHelper> {
    override fun invoke(providerContext: NoArgBindingDI<Any>): KNBetShakeNFlashExplanationHelper {
        // Looked up at invoke time, so KNAppConfiguration must already be bound in the container
        // or resolution fails.
        val configuration = providerContext.instance<KNAppConfiguration>()
        return KNBetShakeNFlashExplanationHelper(configuration)
    }
}
