package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

/**
 * The configuration for the available bets.
 */
data class KNBetsConfigProxy(
    /** The classic loto config. */
    val loto: KNBetConfigProxy = KNBetConfigProxy(),
    /** The super loto config. */
    val superLoto: KNBetConfigProxy = KNBetConfigProxy(),
    /** The grand loto config. */
    val grandLoto: KNBetConfigProxy = KNBetConfigProxy(),
    /** The euromillions config. */
    val euromillions: KNBetConfigProxy = KNBetConfigProxy(),
    /** The eurodreams config. */
    val eurodreams: KNBetConfigProxy = KNBetConfigProxy(),
    /** The keno config. */
    val keno: KNBetConfigProxy = KNBetConfigProxy(),
    /** The amigo config. */
    val amigo: KNBetConfigProxy = KNBetConfigProxy()
)
