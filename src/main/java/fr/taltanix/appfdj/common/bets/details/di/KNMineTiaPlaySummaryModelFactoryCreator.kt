/*
 * Builds a KNMineTiaPlaySummaryModelFactory from its KNArgs for a Kodein factory binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaPlaySummaryModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * The order is DI container, gameType, game, bet, matching the constructor's positional
 * parameters.
 */
internal val KNMineTiaPlaySummaryModelFactoryCreator: (BindingDI<*>, KNMineTiaPlaySummaryModelFactory.KNArgs) -> KNMineTiaPlaySummaryModelFactory =
    { factory, args ->
        KNMineTiaPlaySummaryModelFactory(
            factory.di, args.gameType, args.game, args.bet
        )
    }
