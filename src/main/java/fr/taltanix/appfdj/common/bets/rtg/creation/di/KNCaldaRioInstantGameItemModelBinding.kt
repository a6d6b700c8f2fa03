package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioInstantGameItemModelFactory

import lw0.k_2

/**
 * Binding du [KNCaldaRioInstantGameItemModelFactory].
 */
internal object KNCaldaRioInstantGameItemModelBinding : (k_2<*>) -> KNCaldaRioInstantGameItemModelFactory {

    /**
     * Built with no arguments. Each invocation yields a new factory rather than a shared one.
     */
    override fun invoke(provider: k_2<*>): KNCaldaRioInstantGameItemModelFactory {
        return KNCaldaRioInstantGameItemModelFactory()
    }
}
