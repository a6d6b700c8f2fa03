/*
 * Holds the account API jwt string, which is empty unless supplied.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNAccountApiProxy(
    val jwt: String = ""
)
