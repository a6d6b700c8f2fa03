/*
 * Supplies a Kodein factory body that builds a KNBetSubscriptionRequestMapper for a game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionRequestMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetRTGCoreDIModuleDi13 {

    /**
     * The game type is only used to resolve the mapper's single dependency; the mapper does not
     * receive it directly.
     */
    val rtgBetSubscriptionRequestMapperBindProvider: BindingDI<Any>.(KNGameTypeEnum) -> KNBetSubscriptionRequestMapper =
        { gameType ->
            KNBetSubscriptionRequestMapper(
                instance(arg = gameType)
            )
        }
}
