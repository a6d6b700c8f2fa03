/*
 * Holds a game code and an offer code as strings, both empty by default.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBigSpinGamePropertiesProxy(
    val gameCode: String = "",
    val offerCode: String = "",
)
