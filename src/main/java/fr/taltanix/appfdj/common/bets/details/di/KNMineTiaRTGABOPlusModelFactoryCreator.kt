/*
 * Turns KNMineTiaRTGABOPlusModelFactory.KNArgs into a constructed factory for a Kodein factory
 * binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGABOPlusModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Forwards the DI container, then gameType, proxy and bet, as positional constructor arguments.
 */
internal val KNMineTiaRTGABOPlusModelFactoryCreator: (BindingDI<*>, KNMineTiaRTGABOPlusModelFactory.KNArgs) -> KNMineTiaRTGABOPlusModelFactory =
    { factory, args ->
        KNMineTiaRTGABOPlusModelFactory(
            factory.di,
            args.gameType,
            args.proxy,
            args.bet
        )
    }
