package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGGlobalDeepProfitModelFactory
import lw0.b_2

/**
 * Ignores the factory and, unlike the global profit creator, passes no info.
 */
internal val KNMineTiaRTGGlobalDeepProfitModelFactoryCreator:
        (b_2<*>, KNMineTiaRTGGlobalDeepProfitModelFactory.KNArgs) -> KNMineTiaRTGGlobalDeepProfitModelFactory =
    { _, args ->
        KNMineTiaRTGGlobalDeepProfitModelFactory(args.bet, args.draw)
    }
