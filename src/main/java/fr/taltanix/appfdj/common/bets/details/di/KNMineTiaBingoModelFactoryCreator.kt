package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaBingoModelFactory
import lw0.b_2

/**
 * Takes the same inputs as the Illiko creator: di, gameType and proxy.
 */
internal val KNMineTiaBingoModelFactoryCreator:
        (b_2<*>, KNMineTiaBingoModelFactory.KNArgs) -> KNMineTiaBingoModelFactory =
    { factory, args ->
        KNMineTiaBingoModelFactory(
            factory.di,
            args.gameType,
            args.proxy
        )
    }
