/*
 * Turns a KNMineTiaBingoModelFactory.KNArgs bundle into a Bingo model factory for a Kodein factory
 * binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaBingoModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Unpacks gameType and proxy from the args and puts the binding's DI container ahead of them.
 */
internal val KNMineTiaBingoModelFactoryCreator:
        (BindingDI<*>, KNMineTiaBingoModelFactory.KNArgs) -> KNMineTiaBingoModelFactory =
    { factory, args ->
        KNMineTiaBingoModelFactory(
            factory.di,
            args.gameType,
            args.proxy
        )
    }
