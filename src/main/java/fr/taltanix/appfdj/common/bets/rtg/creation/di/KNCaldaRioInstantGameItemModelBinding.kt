/*
 * Supplies a Kodein no-argument binding that builds the instant game item model factory of the
 * confirm model package.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioInstantGameItemModelFactory

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Binding du [KNCaldaRioInstantGameItemModelFactory].
 */
internal object KNCaldaRioInstantGameItemModelBinding : (NoArgBindingDI<*>) -> KNCaldaRioInstantGameItemModelFactory {

    override fun invoke(provider: NoArgBindingDI<*>): KNCaldaRioInstantGameItemModelFactory {
        // No DI or game type is passed, unlike KNCaldaRioModelBinding, which hands both to its
        // factory.
        return KNCaldaRioInstantGameItemModelFactory()
    }
}
