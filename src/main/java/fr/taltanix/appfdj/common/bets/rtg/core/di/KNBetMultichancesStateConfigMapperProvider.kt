/*
 * Supplies a new KNBetMultichancesStateConfigMapper on each invocation. The mapper is built with
 * no arguments, and the provider context passed in is ignored.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import binding.ProviderContext
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesStateConfigMapper

internal object KNBetMultichancesStateConfigMapperProvider :
        Function1<ProviderContext<out Any>, KNBetMultichancesStateConfigMapper> {
    override fun invoke(provider: ProviderContext<out Any>): KNBetMultichancesStateConfigMapper {
        return KNBetMultichancesStateConfigMapper()
    }
}
