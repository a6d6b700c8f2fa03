/*
 * Factory binding body that builds a KNCaldaRioGreetingsModelFactory from the binding's container
 * and a game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioGreetingsModelFactory
import kotlin.jvm.internal.Lambda

/**
 * The arity of 2 matches the (binding context, KNArgs) pair that Kodein passes to a factory.
 */
internal object KNBetRTGCreationDIModuleDi1Lambda46 : Lambda<KNCaldaRioGreetingsModelFactory>(2),
    Function2<BindingDI<*>, KNCaldaRioGreetingsModelFactory.KNArgs, KNCaldaRioGreetingsModelFactory> {
    override fun invoke(
        factory: BindingDI<*>,
        args: KNCaldaRioGreetingsModelFactory.KNArgs
    ): KNCaldaRioGreetingsModelFactory {
        // Only gameType is read from the argument, and the container itself is handed on.
        return KNCaldaRioGreetingsModelFactory(factory.di, args.gameType)
    }
}
