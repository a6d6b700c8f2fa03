/*
 * Maps a results deeplink by giving the base class helper the RESULTS entry and the EQUAL host
 * rule. No capture group or query parameter is read.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI

/**
 * [KNDeeplinkMapperProtocol] implementation for [KNDeeplinkProxy.KNResultsProxy].
 *
 * @param di [DI] instance.
 */
class KNResultsDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {
    /* KNDeeplinkMapperProtocol implementation */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? =
            toDeeplinkProxy(
                    deeplink,
                    KNDeeplinkEnum.RESULTS,
                    KNHostMatchRuleEnum.EQUAL
            ) {
                // Every handled deeplink yields this one parameterless proxy object.
                KNDeeplinkProxy.KNResultsProxy
            }
}
