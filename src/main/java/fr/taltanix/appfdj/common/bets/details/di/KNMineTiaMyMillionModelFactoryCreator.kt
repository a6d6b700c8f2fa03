package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaMyMillionModelFactory
import lw0.b_2

/**
 * Only di, gameType and bet are forwarded; no proxy or draw is passed.
 */
internal val KNMineTiaMyMillionModelFactoryCreator: (b_2<*>, KNMineTiaMyMillionModelFactory.KNArgs) -> KNMineTiaMyMillionModelFactory =
    { factory, args ->
        KNMineTiaMyMillionModelFactory(
            factory.di,
            args.gameType,
            args.bet
        )
    }
