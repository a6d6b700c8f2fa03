package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGroupGameModelFactory

import lw0.k_2

/**
 * Binding du [KNBetPreparationGroupGameModelFactory].
 */
internal object KNBetPreparationGroupGameModelBinding : (k_2<*>) -> KNBetPreparationGroupGameModelFactory {

    /**
     * No dependencies are passed in. Every call returns a new, separate factory instance.
     */
    override fun invoke(provider: k_2<*>): KNBetPreparationGroupGameModelFactory {
        return KNBetPreparationGroupGameModelFactory()
    }
}
