/*
 * Combines a rule string, a feature holder and properties, each with a default.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNRTGGameConfigProxy(
    val rule: String = "",
    val feature: KNRTGGameFeatureProxy = KNRTGGameFeatureProxy(),
    val properties: KNRTGGamePropertiesProxy = KNRTGGamePropertiesProxy(),
)
