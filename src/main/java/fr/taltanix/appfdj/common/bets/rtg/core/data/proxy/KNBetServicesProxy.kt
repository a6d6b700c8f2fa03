package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

/**
 * Classe mettant à disposition les détails de toutes les requêtes des API jeux.
 */
data class KNBetServicesProxy(
    val config: KNBetApiRequestProperties = KNBetApiRequestProperties(),
    val multichancesConfig: KNBetApiRequestProperties = KNBetApiRequestProperties(),
    val flash: KNBetApiRequestProperties = KNBetApiRequestProperties(),
    val flashMultiple: KNBetApiRequestProperties = KNBetApiRequestProperties(),
    val bet: KNBetApiRequestProperties = KNBetApiRequestProperties(),
    val subscription: KNBetApiRequestProperties = KNBetApiRequestProperties(),
    val last: KNBetApiRequestProperties = KNBetApiRequestProperties(),
    val details: KNBetApiRequestProperties = KNBetApiRequestProperties(),
    val multichancesDetails: KNBetApiRequestProperties = KNBetApiRequestProperties(),
) {
}
