/*
 * Adapts KNMineTiaJalvaRelRaffleModelFactory.KNArgs into a constructed factory for a Kodein
 * factory binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelRaffleModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Passes the DI container, gameType and bet, in the same argument order as the plain Raffle
 * creator.
 */
internal val KNMineTiaJalvaRelRaffleModelFactoryCreator:
        (BindingDI<*>, KNMineTiaJalvaRelRaffleModelFactory.KNArgs) -> KNMineTiaJalvaRelRaffleModelFactory =
    { factory, args ->
        KNMineTiaJalvaRelRaffleModelFactory(
            factory.di,
            args.gameType,
            args.bet
        )
    }
