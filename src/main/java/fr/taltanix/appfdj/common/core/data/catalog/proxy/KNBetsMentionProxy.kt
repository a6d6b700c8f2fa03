/*
 * Groups three string values, each empty by default when not supplied.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBetsMentionProxy(
    val details: String = "",
    val lrgTV: String = "",
    val billetsJO: String = "",
)
