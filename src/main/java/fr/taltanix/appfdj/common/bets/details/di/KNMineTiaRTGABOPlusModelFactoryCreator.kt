package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGABOPlusModelFactory
import lw0.b_2

/**
 * Unlike the plain RTG creator, no draw is passed: only di, gameType, proxy and bet.
 */
internal val KNMineTiaRTGABOPlusModelFactoryCreator: (b_2<*>, KNMineTiaRTGABOPlusModelFactory.KNArgs) -> KNMineTiaRTGABOPlusModelFactory =
    { factory, args ->
        KNMineTiaRTGABOPlusModelFactory(
            factory.di,
            args.gameType,
            args.proxy,
            args.bet
        )
    }
