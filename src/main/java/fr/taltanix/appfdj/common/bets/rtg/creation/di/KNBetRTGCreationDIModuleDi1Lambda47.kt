package fr.taltanix.appfdj.common.bets.rtg.creation.di

import bindings.BaseBetFragment
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioRejectedGridsModelFactory
import functions.Function2
import np0.Lambda

/**
 * Factory binding that receives the fragment and its args; only the game type is forwarded,
 * together with the container.
 */
internal object KNBetRTGCreationDIModuleDi1Lambda47 : Lambda<KNCaldaRioRejectedGridsModelFactory>(2),
    Function2<BaseBetFragment<*>, KNCaldaRioRejectedGridsModelFactory.KNArgs, KNCaldaRioRejectedGridsModelFactory> {
    override fun invoke(
        factory: BaseBetFragment<*>,
        args: KNCaldaRioRejectedGridsModelFactory.KNArgs
    ): KNCaldaRioRejectedGridsModelFactory {
        // The model factory gets the whole container, not resolved dependencies.
        return KNCaldaRioRejectedGridsModelFactory(factory.di, args.gameType)
    }
}
