/*
 * Turns KNMineTiaMyMillionModelFactory.KNArgs into a MyMillion model factory for a Kodein factory
 * binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaMyMillionModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Prepends the binding's DI container to the gameType and bet taken from the args.
 */
internal val KNMineTiaMyMillionModelFactoryCreator: (BindingDI<*>, KNMineTiaMyMillionModelFactory.KNArgs) -> KNMineTiaMyMillionModelFactory =
    { factory, args ->
        KNMineTiaMyMillionModelFactory(
            factory.di,
            args.gameType,
            args.bet
        )
    }
