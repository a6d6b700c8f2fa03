package fr.taltanix.appfdj.common.core.data.catalog.proxy

/** Adresses pour la configuration game/pack. */
data class KNBetGameConfigApiProxy(
    val games: String = "",
    val packTypes: String = "",
    val packTypeById: String = "",
)
