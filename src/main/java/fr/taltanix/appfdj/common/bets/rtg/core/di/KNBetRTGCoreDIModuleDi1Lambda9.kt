/*
 * Builds a state configuration mapper for one game type; the game type comes from the caller, and
 * the other five dependencies come from the container.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetStateConfigMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * From the game type.
 *
 * @return bet state configuration mapper instance.
 */
internal fun BindingDI<Any>.stateConfigMapperFrom(gameType: KNGameTypeEnum): KNBetStateConfigMapper {
    // Each instance() resolves the type of its constructor parameter, so all five must be bound in
    // the container, or resolution fails when this runs.
    return KNBetStateConfigMapper(gameType, instance(), instance(), instance(), instance(), instance())
}
