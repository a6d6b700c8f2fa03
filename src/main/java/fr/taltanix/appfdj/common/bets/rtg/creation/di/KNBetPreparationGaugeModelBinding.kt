package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGaugeModelFactory

import lw0.b_2

/**
 * Binding du [KNBetPreparationGaugeModelFactory].
 */
internal object KNBetPreparationGaugeModelBinding : (b_2<*>, KNBetPreparationGaugeModelFactory.KNArgs) -> KNBetPreparationGaugeModelFactory {

    /**
     * Only args.gameType reaches the factory, together with factory.di. A new instance is created
     * for each call.
     */
    override fun invoke(factory: b_2<*>, args: KNBetPreparationGaugeModelFactory.KNArgs): KNBetPreparationGaugeModelFactory {
        return KNBetPreparationGaugeModelFactory(factory.di, args.gameType)
    }
}
