/*
 * Adapts KNMineTiaJalvaRelMyMillionModelFactory.KNArgs into a constructed factory for a Kodein
 * factory binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelMyMillionModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Passes the binding's DI container with gameType and bet, in the same shape as the non-JalvaRel
 * MyMillion creator.
 */
internal val KNMineTiaJalvaRelMyMillionModelFactoryCreator:
        (BindingDI<*>, KNMineTiaJalvaRelMyMillionModelFactory.KNArgs) -> KNMineTiaJalvaRelMyMillionModelFactory =
    { factory, args ->
        KNMineTiaJalvaRelMyMillionModelFactory(
            factory.di,
            args.gameType,
            args.bet
        )
    }
