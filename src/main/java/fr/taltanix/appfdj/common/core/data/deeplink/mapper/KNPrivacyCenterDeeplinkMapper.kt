/*
 * Maps a privacy center deeplink by passing the PRIVACY_CENTER entry and the EQUAL host rule to
 * the base class helper. No regex capture or query parameter is read.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI

/**
 * [KNDeeplinkMapperProtocol] implementation for [KNDeeplinkProxy.KNPrivacyCenterProxy].
 *
 * @param di [DI] instance.
 */
class KNPrivacyCenterDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {
    /* KNDeeplinkMapperProtocol implementation */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? =
            toDeeplinkProxy(
                    deeplink,
                    KNDeeplinkEnum.PRIVACY_CENTER,
                    KNHostMatchRuleEnum.EQUAL
            ) {
                // This parameterless object proxy is the same for every handled deeplink.
                KNDeeplinkProxy.KNPrivacyCenterProxy
            }
}
