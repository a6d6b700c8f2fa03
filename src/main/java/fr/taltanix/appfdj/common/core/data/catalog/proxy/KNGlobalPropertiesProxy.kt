/*
 * Holds global contact, domain and timing settings as immutable values; every field has a default,
 * so a partly filled instance can still be built.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNGlobalPropertiesProxy(
    val serviceClientPhoneNumber: String = "",
    val serviceDrawTVPhoneNumber: String = "",
    val mailMonTicketPourParis: String = "",
    val domain: String = "",
    val isDrawInfoEnabled: Boolean = false,
    val refreshSessionTime: Int = 0,
    val webviewTimeout: Int = 30,
    val internalDomains: List<String> = emptyList(),
    val externalDomains: List<String> = emptyList(),
)
