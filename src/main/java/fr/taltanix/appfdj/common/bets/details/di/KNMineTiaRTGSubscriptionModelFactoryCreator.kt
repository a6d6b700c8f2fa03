package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGSubscriptionModelFactory
import lw0.b_2

/**
 * Passes args.draws last, where the plain RTG creator passes a single draw.
 */
internal val KNMineTiaRTGSubscriptionModelFactoryCreator: (b_2<*>, KNMineTiaRTGSubscriptionModelFactory.KNArgs) -> KNMineTiaRTGSubscriptionModelFactory =
    { factory, args ->
        KNMineTiaRTGSubscriptionModelFactory(factory.di, args.gameType, args.proxy, args.bet, args.draws)
    }
