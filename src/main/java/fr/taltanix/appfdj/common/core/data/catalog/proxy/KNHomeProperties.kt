/*
 * Carries two string settings, each empty unless a value is given.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNHomeProperties(
    val gameAddiction: String = "",
    val dorviLio: String = ""
)
