/*
 * Turns a WEBVIEW deeplink into an external URL proxy or an in-app webview proxy, depending on
 * which of the catalog's domain lists accepts the target. Both private mappers read the url
 * parameter, reattach any fragment and check the result with the application helper. The public
 * entry tries the external list first and then the internal one.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.utils.KNApplicationHelperProtocol
import fr.taltanix.appfdj.common.core.utils.concat
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.instance

class KNWebviewDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {

    /* KODEIN PROPERTIES */

    private val applicationHelper: KNApplicationHelperProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    /* MAPPERS */

    private fun toDeeplinkExternalUrlProxy(deeplink: String): KNDeeplinkProxy? {
        val deeplinkUrl = getDeeplinkUrl(
            deeplink = deeplink,
            deeplinkEnum = KNDeeplinkEnum.WEBVIEW,
            hostMatchRuleEnum = KNHostMatchRuleEnum.EQUAL
        ) ?: return null

        val url = deeplinkUrl.parameters["url"]?.let {
            // The fragment is not part of the url parameter, so it is appended back; for example a
            // url value p with fragment top becomes p#top.
            if (deeplinkUrl.fragment.isNotEmpty()) {
                return@let it.concat("#${deeplinkUrl.fragment}")
            }

            return@let it
        }?.takeUnless { it.isEmpty() || !applicationHelper.isDomainValid(it, catalogWorker.get().global.properties.externalDomains) }

        // An empty value or a domain rejected for externalDomains leaves url null, so the method
        // returns null.
        url?.let { return KNDeeplinkProxy.KNExternalUrlProxy(it) }

        return null
    }

    private fun toDeeplinkWebviewProxy(deeplink: String): KNDeeplinkProxy? {
        val deeplinkUrl = getDeeplinkUrl(
            deeplink = deeplink,
            deeplinkEnum = KNDeeplinkEnum.WEBVIEW,
            hostMatchRuleEnum = KNHostMatchRuleEnum.EQUAL
        ) ?: return null

        val url = deeplinkUrl.parameters["url"]?.let {
            if (deeplinkUrl.fragment.isNotEmpty()) {
                return@let it.concat("#${deeplinkUrl.fragment}")
            }

            return@let it
        }?.takeUnless { it.isEmpty() || !applicationHelper.isDomainValid(it, catalogWorker.get().global.properties.internalDomains) }

        url?.let { return KNDeeplinkProxy.KNWebviewProxy(it) }

        return null
    }

    /* KNDEEPLINKMAPPERPROTOCOL */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        // External wins when a URL passes both checks; the webview mapper, which parses the
        // deeplink again, runs only when the first returns null.
        return toDeeplinkExternalUrlProxy(deeplink) ?: toDeeplinkWebviewProxy(deeplink)
    }
}
