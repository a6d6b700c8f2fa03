package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.data.mapper.KNBetJalvaRelDetailsMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import lw0.b_2

/**
 * Hands the factory's di and the game type to each new mapper.
 */
internal val KNBetJalvaRelDetailsMapperCreator: (b_2<*>, KNGameTypeEnum) -> KNBetJalvaRelDetailsMapper =
    { factory, arg ->
        KNBetJalvaRelDetailsMapper(
            factory.di, arg
        )
    }
