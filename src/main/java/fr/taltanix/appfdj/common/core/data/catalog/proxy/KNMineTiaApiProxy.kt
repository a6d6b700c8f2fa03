package fr.taltanix.appfdj.common.core.data.catalog.proxy

/** Deux adresses distinctes : `last` et `details`. */
data class KNMineTiaApiProxy(
    val last: String = "",
    val details: String = "",
)
