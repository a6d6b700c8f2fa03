package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Configuration des API des jeux.
 */
data class KNGamesApiConfigProxy(
    val previewByBingoID: String = "",
    val details: String = "",
    val detailsByFalconCategory: String = ""
)
