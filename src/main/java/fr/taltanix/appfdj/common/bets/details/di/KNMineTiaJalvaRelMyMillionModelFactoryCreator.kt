package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelMyMillionModelFactory
import lw0.b_2

/**
 * Forwards di, gameType and bet, matching the MyMillion creator's inputs.
 */
internal val KNMineTiaJalvaRelMyMillionModelFactoryCreator:
        (b_2<*>, KNMineTiaJalvaRelMyMillionModelFactory.KNArgs) -> KNMineTiaJalvaRelMyMillionModelFactory =
    { factory, args ->
        KNMineTiaJalvaRelMyMillionModelFactory(
            factory.di,
            args.gameType,
            args.bet
        )
    }
