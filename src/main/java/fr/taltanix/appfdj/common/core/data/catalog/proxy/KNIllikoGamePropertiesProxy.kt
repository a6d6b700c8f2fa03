/*
 * Holds a game id and offer codes, both empty unless supplied.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNIllikoGamePropertiesProxy(
    val gameId: String = "",
    val offerCode: List<String> = listOf()
)
