/*
 * Turns KNMineTiaRTGModelFactory.KNArgs into an RTG model factory for a Kodein factory binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Passes the DI container followed by gameType, proxy, bet and draw, in constructor order.
 */
internal val KNMineTiaRTGModelFactoryCreator: (BindingDI<*>, KNMineTiaRTGModelFactory.KNArgs) -> KNMineTiaRTGModelFactory =
    { factory, args ->
        KNMineTiaRTGModelFactory(
            factory.di, args.gameType, args.proxy, args.bet, args.draw
        )
    }
