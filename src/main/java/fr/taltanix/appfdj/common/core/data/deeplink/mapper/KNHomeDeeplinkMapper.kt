/*
 * Turns a deeplink into a home proxy when the base mapper's getDeeplinkUrl accepts it for the HOME
 * entry with an exact host match, and returns null otherwise.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI

internal class KNHomeDeeplinkMapper(
    di: DI,
) : KNAbstractDeeplinkMapper(di) {

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        return this.getDeeplinkUrl(
            deeplink = deeplink,
            deeplinkEnum = KNDeeplinkEnum.HOME,
            hostMatchRuleEnum = KNHostMatchRuleEnum.EQUAL
        )?.let { deeplinkUrl ->
            KNDeeplinkProxy.KNHomeProxy(
                isFromWidget = deeplinkUrl.parameters["isFromWidget"].toBoolean()
            )
        }
    }
}
