/*
 * Wires the bet explanation helper by resolving ten explanation managers from the Kodein container
 * and passing them to its constructor. Each manager is resolved without an argument.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelper
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Provider building a [KNBetExplanationHelper] from the per-feature explanation helpers bound in the container.
 */

internal object KNBetExplanationHelperBinding : Function1<NoArgBindingDI<Any>, KNBetExplanationHelper> {
    /**
     * Each instance() call takes its requested type from the named constructor parameter, so every
     * manager type must be bound in this container. Every invocation resolves all ten managers
     * again and returns a new helper.
     */
    override fun invoke(provider: NoArgBindingDI<Any>, ): KNBetExplanationHelper =
        with(provider) { fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelper(
                aboExplanationManager = instance(),
                cappedGridsExplanationManager = instance(),
                groupGameExplanationManager = instance(),
                jokerPlusExplanationManager = instance(),
                multiChancesExplanationManager = instance(),
                multipleExplanationManager = instance(),
                myMillionExplanationManager = instance(),
                optionsExplanationManager = instance(),
                raffleExplanationManager = instance(),
                shakeNFlashExplanationManager = instance(),
        ) }
}
