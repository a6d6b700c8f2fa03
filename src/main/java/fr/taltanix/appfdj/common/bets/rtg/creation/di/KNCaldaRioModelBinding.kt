package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelFactory

import lw0.b_2

/**
 * Binding du [KNCaldaRioModelFactory].
 */
internal object KNCaldaRioModelBinding : (b_2<*>, KNCaldaRioModelFactory.KNArgs) -> KNCaldaRioModelFactory {

    /**
     * Passes factory.di and args.gameType. No other field of args is used, and each call builds a
     * new factory.
     */
    override fun invoke(factory: b_2<*>, args: KNCaldaRioModelFactory.KNArgs): KNCaldaRioModelFactory {
        return KNCaldaRioModelFactory(factory.di, args.gameType)
    }
}
