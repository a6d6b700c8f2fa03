package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaProfitModelFactory
import lw0.b_2

/**
 * Ignores the factory; only args.profit reaches the model.
 */
internal val KNMineTiaProfitModelFactoryCreator:
        (b_2<*>, KNMineTiaProfitModelFactory.KNArgs) -> KNMineTiaProfitModelFactory =
    { _, args ->
        KNMineTiaProfitModelFactory(args.profit)
    }
