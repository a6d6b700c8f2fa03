/*
 * Groups service entry strings as immutable values; each defaults to an empty string, so any field
 * left out at construction is empty.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNGlobalServicesProxy(
    val getGamesBingoIDPreview: String = "",
    val getGamesDetails: String = "",
    val mrcd: String = "",
    val datamatrix: String = "",
    val webAppQod: String = "",
    val webappQvgdm: String = "",
    val webAppApoal: String = "",
    val webAppDc: String = "",
)
