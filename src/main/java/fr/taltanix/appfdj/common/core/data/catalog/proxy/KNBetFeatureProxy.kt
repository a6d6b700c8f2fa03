package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Drapeaux de fonctionnalités du module `bet`.
 */
data class KNBetFeatureProxy(
    val online: KNBetOnlineFeatureProxy = KNBetOnlineFeatureProxy(),
    val retail: KNBetRetailFeatureProxy = KNBetRetailFeatureProxy(),
    val zalveLia: KNZalveLiaFeatureProxy = KNZalveLiaFeatureProxy(),
    val jalvaRel: KNJalvaRelFeatureProxy = KNJalvaRelFeatureProxy(),
)
