package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaGlobalProfitModelFactory
import lw0.b_2

/**
 * Ignores the factory; the model is built from bet, draw and info only.
 */
internal val KNMineTiaGlobalProfitModelFactoryCreator: (b_2<*>, KNMineTiaGlobalProfitModelFactory.KNArgs) -> KNMineTiaGlobalProfitModelFactory =
    { _, args ->
        KNMineTiaGlobalProfitModelFactory(
            args.bet, args.draw, args.info
        )
    }
