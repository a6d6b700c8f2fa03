/*
 * Builds a KNMineTiaRTGSubscriptionGlobalProfitModelFactory from its KNArgs for a Kodein factory
 * binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGSubscriptionGlobalProfitModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * The DI context is unused, so only the bet and the beforeAllDraws value from the args reach the
 * constructor.
 */
internal val KNMineTiaRTGSubscriptionGlobalProfitModelFactoryCreator:
        (BindingDI<*>, KNMineTiaRTGSubscriptionGlobalProfitModelFactory.KNArgs) -> KNMineTiaRTGSubscriptionGlobalProfitModelFactory =
    { _, args ->
        KNMineTiaRTGSubscriptionGlobalProfitModelFactory(args.bet, args.beforeAllDraws)
    }
