package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRaffleModelFactory
import lw0.b_2

/**
 * Same three inputs as the MyMillion creator: di, gameType and bet.
 */
internal val KNMineTiaRaffleModelFactoryCreator: (b_2<*>, KNMineTiaRaffleModelFactory.KNArgs) -> KNMineTiaRaffleModelFactory =
    { factory, args ->
        KNMineTiaRaffleModelFactory(
            factory.di,
            args.gameType,
            args.bet
        )
    }
