/*
 * Holds the whole catalog configuration as one immutable tree of per-area sections, such as draw,
 * bet, account, stores and temporary feature settings. Every section has a default, so a catalog
 * built with no arguments is complete, with each section at its own default values.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * As a data class, two catalogs are equal only when every section is equal, the private ones
 * included. Private sections cannot be read from outside this class.
 */
data class KNCatalogProxy(
    val global: KNGlobalConfigProxy = KNGlobalConfigProxy(),
    val draw: KNDrawConfigProxy = KNDrawConfigProxy(),
    val bet: KNBetConfigProxy = KNBetConfigProxy(),
    private val mrcd: KNMRCDConfigProxy = KNMRCDConfigProxy(),
    val account: KNAccountConfigProxy = KNAccountConfigProxy(),
    val illiko: KNIllikoConfigProxy = KNIllikoConfigProxy(),
    val games: KNGamesConfigProxy = KNGamesConfigProxy(),
    val bingo: KNBingoConfigProxy = KNBingoConfigProxy(),
    private val sdk: KNSDKConfigProxy = KNSDKConfigProxy(),
    val stores: KNStoresConfigProxy = KNStoresConfigProxy(),
    val tmpFeatures: KNFeaturesProxy = KNFeaturesProxy(),
    val tmpFeaturesLoto: KNFeaturesLotoProxy = KNFeaturesLotoProxy(),
    val tmpFeaturesEuml: KNFeaturesEumlProxy = KNFeaturesEumlProxy(),
    val tmpFeaturesEdms: KNFeaturesEdmsProxy = KNFeaturesEdmsProxy(),
    val tmpFeaturesKeno: KNFeaturesKenoProxy = KNFeaturesKenoProxy(),
    private val tmpFeaturesAmigo: KNFeaturesAmigoProxy = KNFeaturesAmigoProxy(),
    private val tmpGeneral: KNGeneralProxy = KNGeneralProxy(),
    val tmpRules: KNRulesProxy = KNRulesProxy(),
    private val tmpServices: KNServicesProxy = KNServicesProxy(),
    val tmpWebviews: KNWebviewsProxy = KNWebviewsProxy(),
    private val envConfig: KNEnvConfigProxy = KNEnvConfigProxy(),
    val mentions: KNMentionsConfigProxy = KNMentionsConfigProxy(),
)
