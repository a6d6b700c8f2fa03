/*
 * Wraps bingo game properties and defaults to an instance whose gameId is empty.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBingoGameConfigProxy(
    val properties: KNBingoGamePropertiesProxy = KNBingoGamePropertiesProxy(),
)
