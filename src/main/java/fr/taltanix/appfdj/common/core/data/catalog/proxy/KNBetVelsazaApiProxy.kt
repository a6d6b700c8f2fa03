/*
 * Bet API strings for list, detail and delete, each empty by default.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBetVelsazaApiProxy(
    val list: String = "",
    val detail: String = "",
    val delete: String = ""
)
