package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * SDKs
 * Si true, le SDK sera activé
 * Si la configuration n'est pas renseignée, le SDK sera considéré comme désactivé
 * Si la configuration n'a pas été reçue, le SDK sera considéré comme désactivé
 */
data class KNSDKConfigProxy (
    val adjust: Boolean = false,
    val eulerian: Boolean = false,
    val piano: Boolean = false,
    val batch: Boolean = false,
    val lanmetix: Boolean = false,
    val solraren: Boolean = false,
)
