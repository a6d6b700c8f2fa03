/*
 * Bundles four nested game configurations, each defaulting to its own no-argument instance, so a
 * complete object can be built with no arguments.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNIllikoGameConfigProxy(
    val properties: KNIllikoGamePropertiesProxy = KNIllikoGamePropertiesProxy(),
    val bigSpinConfig: KNBigSpinGameConfigProxy = KNBigSpinGameConfigProxy(),
    val rdlcConfig: KNRDLCGameConfigProxy = KNRDLCGameConfigProxy(),
    val gamificationConfig: KNGamificationGameConfigProxy = KNGamificationGameConfigProxy()
)
