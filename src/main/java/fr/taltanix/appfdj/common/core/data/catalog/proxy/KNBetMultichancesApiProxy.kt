package fr.taltanix.appfdj.common.core.data.catalog.proxy

/** Adresses de la configuration et des détails multichances. */
data class KNBetMultichancesApiProxy(
    val config: String = "",
    val details: String = "",
)
