/*
 * Builds a KNMineTiaIllikoModelFactory from its KNArgs for a Kodein factory binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaIllikoModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Forwards the DI container, then gameType and proxy, as positional constructor arguments.
 */
internal val KNMineTiaIllikoModelFactoryCreator: (BindingDI<*>, KNMineTiaIllikoModelFactory.KNArgs) -> KNMineTiaIllikoModelFactory =
    { factory, args ->
        KNMineTiaIllikoModelFactory(
            factory.di, args.gameType, args.proxy
        )
    }
