package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetRequestMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetRTGCoreDIModuleDi11 {
    // The subscription request mapper and the multichances worker are resolved for the same game type
    val rtgBetRequestMapperBindProvider: BindingDI<Any>.(KNGameTypeEnum) -> KNBetRequestMapper = { gameType ->
        KNBetRequestMapper(
            gameType,
            instance(arg = gameType),
            instance(),
            instance(),
            instance(arg = gameType),
            instance()
        )
    }
}
