/*
 * Creates the subscription model factory for a Kodein binding that takes KNArgs, passing it the
 * binding's DI and the game type from those args.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSubscriptionModelFactory

import org.kodein.di.bindings.BindingDI

/**
 * Binding du [KNBetPreparationSubscriptionModelFactory].
 */
internal object KNBetPreparationSubscriptionModelBinding : (BindingDI<*>, KNBetPreparationSubscriptionModelFactory.KNArgs) -> KNBetPreparationSubscriptionModelFactory {

    override fun invoke(factory: BindingDI<*>, args: KNBetPreparationSubscriptionModelFactory.KNArgs): KNBetPreparationSubscriptionModelFactory {
        // Same shape as the gauge binding: the game type comes from args and the DI from the
        // binding context.
        return KNBetPreparationSubscriptionModelFactory(factory.di, args.gameType)
    }
}
