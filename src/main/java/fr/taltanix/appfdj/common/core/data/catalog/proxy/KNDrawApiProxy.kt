/*
 * Groups three draw API strings, each empty unless given at construction.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNDrawApiProxy(
    val announceSTO: String = "",
    val result: String = "",
    val nextDraws: String = "",
)
