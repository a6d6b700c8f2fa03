package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSubscriptionModelFactory

import lw0.b_2

/**
 * Binding du [KNBetPreparationSubscriptionModelFactory].
 */
internal object KNBetPreparationSubscriptionModelBinding : (b_2<*>, KNBetPreparationSubscriptionModelFactory.KNArgs) -> KNBetPreparationSubscriptionModelFactory {

    /**
     * Only gameType is read from args. The model factory gets factory.di as is, and each call
     * builds a new instance.
     */
    override fun invoke(factory: b_2<*>, args: KNBetPreparationSubscriptionModelFactory.KNArgs): KNBetPreparationSubscriptionModelFactory {
        return KNBetPreparationSubscriptionModelFactory(factory.di, args.gameType)
    }
}
