/*
 * All three strings default to empty, but only betESA is readable outside this class.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNRenvaVexApiProxy(
    private val bet: String = "",
    private val betSubscription: String = "",
    val betESA: String = "",
)
