/*
 * Pairs nested big-spin properties with a replay string; both have defaults, so no-argument
 * construction works.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBigSpinGameConfigProxy(
    val properties: KNBigSpinGamePropertiesProxy = KNBigSpinGamePropertiesProxy(),
    val replayVideo: String = "",
)
