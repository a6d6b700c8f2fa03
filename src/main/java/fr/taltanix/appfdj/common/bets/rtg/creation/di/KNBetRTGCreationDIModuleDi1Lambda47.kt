/*
 * Factory binding body that builds a KNCaldaRioRejectedGridsModelFactory from the binding's
 * container and a game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioRejectedGridsModelFactory
import kotlin.jvm.internal.Lambda

/**
 * The arity of 2 matches the (binding context, KNArgs) pair of a Kodein factory call.
 */
internal object KNBetRTGCreationDIModuleDi1Lambda47 : Lambda<KNCaldaRioRejectedGridsModelFactory>(2),
    Function2<BindingDI<*>, KNCaldaRioRejectedGridsModelFactory.KNArgs, KNCaldaRioRejectedGridsModelFactory> {
    override fun invoke(
        factory: BindingDI<*>,
        args: KNCaldaRioRejectedGridsModelFactory.KNArgs
    ): KNCaldaRioRejectedGridsModelFactory {
        // The game type comes from the call's argument, so each game gets its own model factory.
        return KNCaldaRioRejectedGridsModelFactory(factory.di, args.gameType)
    }
}
