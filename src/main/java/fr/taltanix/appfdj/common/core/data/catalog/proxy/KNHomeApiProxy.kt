/*
 * Holds one home string that defaults to empty when not supplied.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNHomeApiProxy(
    val home: String = ""
)
