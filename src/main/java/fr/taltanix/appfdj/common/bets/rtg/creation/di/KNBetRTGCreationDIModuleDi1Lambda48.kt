/*
 * Factory binding body that builds a KNBetPreparationOptionModelFactory from the binding's
 * container plus three values taken from the factory argument.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelFactory
import kotlin.jvm.internal.Lambda

internal object KNBetRTGCreationDIModuleDi1Lambda48 : Lambda<KNBetPreparationOptionModelFactory>(2),
    Function2<BindingDI<*>, KNBetPreparationOptionModelFactory.KNArgs, KNBetPreparationOptionModelFactory> {
    override fun invoke(
        factory: BindingDI<*>,
        args: KNBetPreparationOptionModelFactory.KNArgs
    ): KNBetPreparationOptionModelFactory {
        // The arguments are positional, so betConfig, mode and optionTypeEnum must stay in the
        // constructor's order; the container comes first.
        return KNBetPreparationOptionModelFactory(
            factory.di,
            args.betConfig,
            args.mode,
            args.optionTypeEnum
        )
    }
}
