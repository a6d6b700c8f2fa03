package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Adresses de l'API du module `bet`, lues depuis le catalogue KN.
 */
data class KNBetApiProxy(
    val config: String = "",
    val flash: String = "",
    val validation: KNRenvaVexApiProxy = KNRenvaVexApiProxy(),
    val details: KNMineTiaApiProxy = KNMineTiaApiProxy(),
    val velsaza: KNBetVelsazaApiProxy = KNBetVelsazaApiProxy(),
    val betGameConfig: KNBetGameConfigApiProxy = KNBetGameConfigApiProxy(),
    val multichances: KNBetMultichancesApiProxy = KNBetMultichancesApiProxy(),
    val history: String = "",
    val aboPlushistory: String = "",
    val jalvaRelDetails: String = "",
    val jalvaRelDelete: String = "",
    val confirm: String = "",
)
