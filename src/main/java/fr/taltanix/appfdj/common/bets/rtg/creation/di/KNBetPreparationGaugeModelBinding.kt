/*
 * Creates the gauge model factory for a Kodein binding that takes KNArgs, passing it the binding's
 * DI and the requested game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGaugeModelFactory

import org.kodein.di.bindings.BindingDI

/**
 * Binding du [KNBetPreparationGaugeModelFactory].
 */
internal object KNBetPreparationGaugeModelBinding : (BindingDI<*>, KNBetPreparationGaugeModelFactory.KNArgs) -> KNBetPreparationGaugeModelFactory {

    override fun invoke(factory: BindingDI<*>, args: KNBetPreparationGaugeModelFactory.KNArgs): KNBetPreparationGaugeModelFactory {
        // Only gameType is read from args; the factory gets the DI this binding resolves in.
        return KNBetPreparationGaugeModelFactory(factory.di, args.gameType)
    }
}
