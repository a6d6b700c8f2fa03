package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCodeMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * From the game type.
 *
 * @return bet code mapper instance.
 */
internal fun BindingDI<Any>.codeMapperFrom(gameType: KNGameTypeEnum): KNBetCodeMapper {
    // The game type comes from the binding argument; the second dependency is resolved by its
    // parameter type.
    return KNBetCodeMapper(gameType, instance())
}
