package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * All ten fields default to empty strings; obteVik and obteVik2023 are independent
 * fields.
 */
data class KNIllikoApiProxy(
    val lobbyGrattage: String = "",
    val lobbyExcluWeb: String = "",
    val launcher: String = "",
    val obteVik: String = "",
    val obteVik2023: String = "",
    val gamificationIF: String = "",
    val authorizeSession: String = "",
    val sessionState: String = "",
    val sessionStart: String = "",
    val presto: String = "",
)
