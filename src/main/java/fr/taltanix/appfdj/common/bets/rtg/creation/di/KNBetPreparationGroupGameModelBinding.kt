/*
 * Supplies a Kodein no-argument binding that builds a KNBetPreparationGroupGameModelFactory.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGroupGameModelFactory

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Binding du [KNBetPreparationGroupGameModelFactory].
 */
internal object KNBetPreparationGroupGameModelBinding : (NoArgBindingDI<*>) -> KNBetPreparationGroupGameModelFactory {

    override fun invoke(provider: NoArgBindingDI<*>): KNBetPreparationGroupGameModelFactory {
        // Nothing from the binding context reaches the factory: unlike the gauge binding, it gets
        // no DI and no game type.
        return KNBetPreparationGroupGameModelFactory()
    }
}
