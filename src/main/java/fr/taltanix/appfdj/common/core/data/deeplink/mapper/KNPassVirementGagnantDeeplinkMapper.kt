/*
 * Maps a PASS_VIREMENT_GAGNANT deeplink with an exact host match to a proxy carrying the address
 * in its "url" query parameter. That address is kept only when it is non-empty and the application
 * helper's domain check accepts it against the authorized list; otherwise the result is null.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.utils.KNApplicationHelperProtocol
import org.kodein.di.DI
import org.kodein.di.instance

internal class KNPassVirementGagnantDeeplinkMapper(
    di: DI,
) : KNAbstractDeeplinkMapper(di) {

    companion object {
        /**
         * Passed to isDomainValid as the only authorized domains for the url parameter.
         */
        private val AUTHORIZED_WEBVIEW_DOMAIN = listOf("lottery.example")
    }

    /**
     * Kodein resolves this lazily from the DI container on first access.
     */
    private val applicationHelper by instance<KNApplicationHelperProtocol>()

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        // A missing match, a missing parameter map or a missing "url" key each end the chain with
        // null.
        return this.getDeeplinkUrl(
            deeplink = deeplink,
            deeplinkEnum = KNDeeplinkEnum.PASS_VIREMENT_GAGNANT,
            hostMatchRuleEnum = KNHostMatchRuleEnum.EQUAL
        )?.parameters?.get("url")?.takeIf {
            // Only non-empty URLs on an authorized domain are opened
            return@takeIf it.isNotEmpty() && this.applicationHelper.isDomainValid(
                url = it,
                authorizedDomains = Companion.AUTHORIZED_WEBVIEW_DOMAIN
            )
        }?.let { url ->
            KNDeeplinkProxy.KNPassVirementGagnantProxy(
                url = url
            )
        }
    }
}
