/*
 * Turns KNMineTiaRTGSubscriptionModelFactory.KNArgs into a subscription model factory for a Kodein
 * factory binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGSubscriptionModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Forwards the DI container with gameType, proxy, bet and draws, taking draws where the
 * single-draw RTG creator takes draw.
 */
internal val KNMineTiaRTGSubscriptionModelFactoryCreator: (BindingDI<*>, KNMineTiaRTGSubscriptionModelFactory.KNArgs) -> KNMineTiaRTGSubscriptionModelFactory =
    { factory, args ->
        KNMineTiaRTGSubscriptionModelFactory(factory.di, args.gameType, args.proxy, args.bet, args.draws)
    }
