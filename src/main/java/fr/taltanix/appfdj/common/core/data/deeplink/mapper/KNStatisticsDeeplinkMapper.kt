/*
 * Maps a deeplink whose host equals the STATISTICS host to the single KNStatisticsProxy object,
 * through the inherited four-argument toDeeplinkProxy helper.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI

class KNStatisticsDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        // The block reads nothing from the parsed URL, so every match yields the same proxy.
        return toDeeplinkProxy(
            deeplink = deeplink,
            deeplinkEnum = KNDeeplinkEnum.STATISTICS,
            hostMatchRuleEnum = KNHostMatchRuleEnum.EQUAL,
            onMapperBlock = { KNDeeplinkProxy.KNStatisticsProxy }
        )
    }
}
