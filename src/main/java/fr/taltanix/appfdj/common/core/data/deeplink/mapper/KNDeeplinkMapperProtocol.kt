/*
 * Contract that turns a deeplink string into a proxy, or into null.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy

interface KNDeeplinkMapperProtocol {
	fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy?
}
