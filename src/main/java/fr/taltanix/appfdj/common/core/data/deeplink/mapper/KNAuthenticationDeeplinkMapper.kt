/*
 * Maps a deeplink with the "fdj" scheme and a host equal to "login", ignoring case, to the
 * authentication proxy. Any other string yields null.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.kodein.di.DI

class KNAuthenticationDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {

	// region Public members
	override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
		return toDeeplinkProxy(deeplink,
			KNDeeplinkEnum.AUTHENTICATION,
			KNHostMatchRuleEnum.EQUAL) { KNDeeplinkProxy.KNAuthenticationProxy }
	}
	// endregion
}
