/*
 * Builds a KNBetRaffleExplanationHelper for Kodein, resolving its single dependency,
 * KNBetConfigHelperProtocol, from the binding context. Kodein's lookup throws at invoke time if
 * that type is not bound.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetRaffleExplanationHelper
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object KNBetRaffleExplanationHelperBinding : (NoArgBindingDI<Any>) -> KNBetRaffleExplanationHelper {
    override fun invoke(ctx: NoArgBindingDI<Any>) = KNBetRaffleExplanationHelper(
        ctx.instance<KNBetConfigHelperProtocol>()
    )
}
