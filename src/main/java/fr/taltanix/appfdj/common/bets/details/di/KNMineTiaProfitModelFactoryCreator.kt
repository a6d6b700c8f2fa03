/*
 * Creates a KNMineTiaProfitModelFactory from the profit value in its KNArgs, without using the DI
 * context.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaProfitModelFactory
import org.kodein.di.bindings.BindingDI

internal val KNMineTiaProfitModelFactoryCreator:
        (BindingDI<*>, KNMineTiaProfitModelFactory.KNArgs) -> KNMineTiaProfitModelFactory =
    { _, args ->
        KNMineTiaProfitModelFactory(args.profit)
    }
