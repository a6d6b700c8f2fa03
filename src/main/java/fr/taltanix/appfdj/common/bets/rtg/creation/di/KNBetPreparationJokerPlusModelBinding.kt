/*
 * Supplies a Kodein no-argument binding that builds a KNBetPreparationJokerPlusModelFactory.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationJokerPlusModelFactory

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Binding du [KNBetPreparationJokerPlusModelFactory].
 */
internal object KNBetPreparationJokerPlusModelBinding : (NoArgBindingDI<*>) -> KNBetPreparationJokerPlusModelFactory {

    override fun invoke(provider: NoArgBindingDI<*>): KNBetPreparationJokerPlusModelFactory {
        // The factory is built without the DI or any game type, and provider is not consulted.
        return KNBetPreparationJokerPlusModelFactory()
    }
}
