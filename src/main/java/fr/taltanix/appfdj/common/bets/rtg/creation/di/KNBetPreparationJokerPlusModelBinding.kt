package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationJokerPlusModelFactory

import lw0.k_2

/**
 * Binding du [KNBetPreparationJokerPlusModelFactory].
 */
internal object KNBetPreparationJokerPlusModelBinding : (k_2<*>) -> KNBetPreparationJokerPlusModelFactory {

    /**
     * The factory takes no constructor arguments, so each call just returns a new one.
     */
    override fun invoke(provider: k_2<*>): KNBetPreparationJokerPlusModelFactory {
        return KNBetPreparationJokerPlusModelFactory()
    }
}
