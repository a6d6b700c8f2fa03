/*
 * Builds a KNMineTiaRTGGlobalDeepProfitModelFactory from its KNArgs for a Kodein factory binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRTGGlobalDeepProfitModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Ignores the DI context, so the factory depends only on the bet and draw supplied in the args.
 */
internal val KNMineTiaRTGGlobalDeepProfitModelFactoryCreator:
        (BindingDI<*>, KNMineTiaRTGGlobalDeepProfitModelFactory.KNArgs) -> KNMineTiaRTGGlobalDeepProfitModelFactory =
    { _, args ->
        KNMineTiaRTGGlobalDeepProfitModelFactory(args.bet, args.draw)
    }
