package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaIllikoModelFactory
import lw0.b_2

/**
 * Forwards the factory's di, gameType and proxy; no bet is passed.
 */
internal val KNMineTiaIllikoModelFactoryCreator: (b_2<*>, KNMineTiaIllikoModelFactory.KNArgs) -> KNMineTiaIllikoModelFactory =
    { factory, args ->
        KNMineTiaIllikoModelFactory(
            factory.di, args.gameType, args.proxy
        )
    }
