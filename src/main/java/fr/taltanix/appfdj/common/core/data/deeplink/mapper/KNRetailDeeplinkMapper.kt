/*
 * Maps a retail deeplink by giving the base class helper the RETAIL entry and the EQUAL host rule.
 * No capture group or query parameter is read.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI

/**
 * [KNDeeplinkMapperProtocol] implementation for [KNDeeplinkProxy.KNRetailProxy].
 *
 * @param di [DI] instance.
 */
class KNRetailDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {
    /* KNDeeplinkMapperProtocol implementation */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? =
            toDeeplinkProxy(
                    deeplink,
                    KNDeeplinkEnum.RETAIL,
                    KNHostMatchRuleEnum.EQUAL
            ) {
                // Every handled deeplink yields this one parameterless proxy object.
                KNDeeplinkProxy.KNRetailProxy
            }
}
