package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * KNGamificationGamePropertiesProxy
 *
 * Représente la configuration de la gamification pour un jeu.
 */
data class KNGamificationGamePropertiesProxy(
    val gameCode: String = "",
    val offerCode: String = "",
    val maxElements: Int = 0
)
