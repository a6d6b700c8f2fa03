/*
 * Two-argument Kodein factory body that builds a KNBetPreparationGridModelFactory from the
 * container itself and the game type carried in KNArgs. It hands over the whole DI (factory.di)
 * rather than resolved instances, and reads nothing else from args.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGridModelFactory
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.BindingDI

internal object KNBetRTGCreationDIModuleDi1_39 : Lambda<KNBetPreparationGridModelFactory>(2), (BindingDI<Any>, KNBetPreparationGridModelFactory.KNArgs) -> KNBetPreparationGridModelFactory {

    override fun invoke(factory: BindingDI<Any>, args: KNBetPreparationGridModelFactory.KNArgs): KNBetPreparationGridModelFactory {
        return KNBetPreparationGridModelFactory(factory.di, args.gameType)
    }
}
