/*
 * Maps a receipts deeplink by giving the base class helper the RECEIPTS entry and the EQUAL host
 * rule. No capture group or query parameter is read.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI

/**
 * [KNDeeplinkMapperProtocol] implementation for [KNDeeplinkProxy.KNReceiptsProxy].
 *
 * @param di [DI] instance.
 */
class KNReceiptsDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {
    /* KNDeeplinkMapperProtocol implementation */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? =
            toDeeplinkProxy(
                    deeplink,
                    KNDeeplinkEnum.RECEIPTS,
                    KNHostMatchRuleEnum.EQUAL
            ) {
                // Every handled deeplink yields this one parameterless proxy object.
                KNDeeplinkProxy.KNReceiptsProxy
            }
}
