/*
 * Creates the KNCaldaRioModelFactory for a Kodein binding with KNArgs, giving it the binding's DI
 * and the requested game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelFactory

import org.kodein.di.bindings.BindingDI

/**
 * Binding du [KNCaldaRioModelFactory].
 */
internal object KNCaldaRioModelBinding : (BindingDI<*>, KNCaldaRioModelFactory.KNArgs) -> KNCaldaRioModelFactory {

    override fun invoke(factory: BindingDI<*>, args: KNCaldaRioModelFactory.KNArgs): KNCaldaRioModelFactory {
        // Only gameType is read from args.
        return KNCaldaRioModelFactory(factory.di, args.gameType)
    }
}
