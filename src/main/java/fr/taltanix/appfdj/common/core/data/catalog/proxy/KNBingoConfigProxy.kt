/*
 * Nests the bingo API strings and bingo properties, each built from its own defaults.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBingoConfigProxy(
    val api: KNBingoApiProxy = KNBingoApiProxy(),
    val properties: KNBingoPropertiesProxy = KNBingoPropertiesProxy(),
)
