/*
 * Holds game code and offer code strings, both empty by default.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNRDLCGameConfigProxy(
    val gameCode: String = "",
    val offerCode: String = "",
)
