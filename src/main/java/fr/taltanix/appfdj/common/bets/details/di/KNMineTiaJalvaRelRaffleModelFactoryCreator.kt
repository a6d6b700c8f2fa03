package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJalvaRelRaffleModelFactory
import lw0.b_2

/**
 * Same inputs as the raffle creator: the factory's di, gameType and bet.
 */
internal val KNMineTiaJalvaRelRaffleModelFactoryCreator:
        (b_2<*>, KNMineTiaJalvaRelRaffleModelFactory.KNArgs) -> KNMineTiaJalvaRelRaffleModelFactory =
    { factory, args ->
        KNMineTiaJalvaRelRaffleModelFactory(
            factory.di,
            args.gameType,
            args.bet
        )
    }
