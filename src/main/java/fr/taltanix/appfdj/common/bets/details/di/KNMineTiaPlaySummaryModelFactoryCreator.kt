package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaPlaySummaryModelFactory
import lw0.b_2

/**
 * Unpacks KNArgs in constructor order: the factory's di, then gameType, game and bet.
 */
internal val KNMineTiaPlaySummaryModelFactoryCreator: (b_2<*>, KNMineTiaPlaySummaryModelFactory.KNArgs) -> KNMineTiaPlaySummaryModelFactory =
    { factory, args ->
        KNMineTiaPlaySummaryModelFactory(
            factory.di, args.gameType, args.game, args.bet
        )
    }
