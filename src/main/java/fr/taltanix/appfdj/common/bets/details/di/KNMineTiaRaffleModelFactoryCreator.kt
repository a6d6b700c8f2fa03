/*
 * Builds a KNMineTiaRaffleModelFactory from its KNArgs for a Kodein factory binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRaffleModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Prepends the binding's DI container to the gameType and bet unpacked from the args.
 */
internal val KNMineTiaRaffleModelFactoryCreator: (BindingDI<*>, KNMineTiaRaffleModelFactory.KNArgs) -> KNMineTiaRaffleModelFactory =
    { factory, args ->
        KNMineTiaRaffleModelFactory(
            factory.di,
            args.gameType,
            args.bet
        )
    }
