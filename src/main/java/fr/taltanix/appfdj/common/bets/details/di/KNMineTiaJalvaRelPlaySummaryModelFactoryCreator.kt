package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelPlaySummaryModelFactory
import lw0.b_2

/**
 * Like the play-summary creator, but also forwards jalvaRelDeleteRequestInProgress as the final
 * constructor argument.
 */
internal val KNMineTiaJalvaRelPlaySummaryModelFactoryCreator: (b_2<*>, KNMineTiaJalvaRelPlaySummaryModelFactory.KNArgs) -> KNMineTiaJalvaRelPlaySummaryModelFactory =
    { factory, args ->
        KNMineTiaJalvaRelPlaySummaryModelFactory(
            factory.di,
            args.gameType,
            args.game,
            args.bet,
            args.jalvaRelDeleteRequestInProgress
        )
    }
