/*
 * Creates a KNBetJalvaRelDetailsMapper for a Kodein factory binding that takes a game type as its
 * argument.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.data.mapper.KNBetJalvaRelDetailsMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI

/**
 * Hands the binding's DI container and the game type, in that order, to the mapper constructor.
 */
internal val KNBetJalvaRelDetailsMapperCreator: (BindingDI<*>, KNGameTypeEnum) -> KNBetJalvaRelDetailsMapper =
    { factory, arg ->
        KNBetJalvaRelDetailsMapper(
            factory.di, arg
        )
    }
