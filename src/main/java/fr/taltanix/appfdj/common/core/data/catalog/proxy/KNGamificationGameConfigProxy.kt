/*
 * Holds the list of per-game gamification properties, empty by default.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNGamificationGameConfigProxy(
    val properties: List<KNGamificationGamePropertiesProxy> = emptyList()
)
