/*
 * Maps deeplinks for the MYSPACE entry, with an exact host match, to a proxy through the base
 * class's lambda-taking toDeeplinkProxy overload.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI

internal class KNMySpaceDeeplinkMapper(
    di: DI,
) : KNAbstractDeeplinkMapper(di) {

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        // The lambda returns the same KNMySpaceProxy object and reads no URL parameter.
        return this.toDeeplinkProxy(
            deeplink = deeplink,
            deeplinkEnum = KNDeeplinkEnum.MYSPACE,
            hostMatchRuleEnum = KNHostMatchRuleEnum.EQUAL,
        ) { KNDeeplinkProxy.KNMySpaceProxy }
    }

}
