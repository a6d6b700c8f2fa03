/*
 * Turns the global-profit KNArgs bundle into a KNMineTiaGlobalProfitModelFactory.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaGlobalProfitModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Ignores the DI context, so the factory is built only from the bet, draw and info carried in the
 * args.
 */
internal val KNMineTiaGlobalProfitModelFactoryCreator: (BindingDI<*>, KNMineTiaGlobalProfitModelFactory.KNArgs) -> KNMineTiaGlobalProfitModelFactory =
    { _, args ->
        KNMineTiaGlobalProfitModelFactory(
            args.bet, args.draw, args.info
        )
    }
