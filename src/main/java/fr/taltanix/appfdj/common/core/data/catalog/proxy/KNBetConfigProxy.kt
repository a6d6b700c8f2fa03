package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Point d'entrée de la configuration du module `bet` dans le catalogue KN.
 */
data class KNBetConfigProxy(
    val api: KNBetApiProxy = KNBetApiProxy(),
    val feature: KNBetFeatureProxy = KNBetFeatureProxy(),
)
