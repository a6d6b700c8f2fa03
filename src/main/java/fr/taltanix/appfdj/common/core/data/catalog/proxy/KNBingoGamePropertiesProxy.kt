/*
 * gameId defaults to an empty string, while offerCode stays null when absent.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBingoGamePropertiesProxy(
    val gameId: String = "",
    val offerCode: String? = null,
)
