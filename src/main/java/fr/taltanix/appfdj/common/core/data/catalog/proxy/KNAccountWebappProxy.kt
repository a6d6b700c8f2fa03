/*
 * Four account webapp strings, each empty unless supplied.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNAccountWebappProxy(
    val playscanStatus: String = "",
    val authentication: String = "",
    val subscription: String = "",
    val limits: String = ""
)
