package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGSubscriptionGlobalProfitModelFactory
import lw0.b_2

/**
 * Ignores the factory; builds from args.bet and args.beforeAllDraws alone, with no draw.
 */
internal val KNMineTiaRTGSubscriptionGlobalProfitModelFactoryCreator:
        (b_2<*>, KNMineTiaRTGSubscriptionGlobalProfitModelFactory.KNArgs) -> KNMineTiaRTGSubscriptionGlobalProfitModelFactory =
    { _, args ->
        KNMineTiaRTGSubscriptionGlobalProfitModelFactory(args.bet, args.beforeAllDraws)
    }
