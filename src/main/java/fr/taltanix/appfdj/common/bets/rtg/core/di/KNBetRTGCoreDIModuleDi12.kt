/*
 * Supplies a Kodein factory body that builds a KNBetESARequestMapper for one game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.esa.KNBetESARequestMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetRTGCoreDIModuleDi12 {

    /**
     * Two dependencies are resolved with the game type as factory argument, one by the "jsonWager"
     * tag, and the rest by type alone.
     */
    val rtgBetESARequestMapperBindProvider: BindingDI<Any>.(KNGameTypeEnum) -> KNBetESARequestMapper = { gameType ->
        KNBetESARequestMapper(
            gameType,
            instance(),
            instance(arg = gameType),
            instance(),
            instance(),
            instance(tag = "jsonWager"),
            instance(arg = gameType)
        )
    }
}
