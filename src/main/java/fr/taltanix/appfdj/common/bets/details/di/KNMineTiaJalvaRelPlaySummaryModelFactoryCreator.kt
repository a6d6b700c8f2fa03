package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelPlaySummaryModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Like the play-summary creator, but also forwards jalvaRelDeleteRequestInProgress as the final
 * constructor argument.
 */
internal val KNMineTiaJalvaRelPlaySummaryModelFactoryCreator: (BindingDI<*>, KNMineTiaJalvaRelPlaySummaryModelFactory.KNArgs) -> KNMineTiaJalvaRelPlaySummaryModelFactory =
    { factory, args ->
        KNMineTiaJalvaRelPlaySummaryModelFactory(
            factory.di,
            args.gameType,
            args.game,
            args.bet,
            args.jalvaRelDeleteRequestInProgress
        )
    }
