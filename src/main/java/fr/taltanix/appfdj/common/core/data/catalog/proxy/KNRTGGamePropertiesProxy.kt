package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Contient les propriétés d'un jeu RTG
 * @property gameId identifiant principal
 * @property gameEid entités
 * @property thumbnail URI
 * @property smjg sharemyjeu
 */
data class KNRTGGamePropertiesProxy (
    val drawMasks: Int = 0,
    val gameId: String = "",
    val gameEid: List<Int> = emptyList(),
    val gameCode: String = "",
    val offerCode: String = "",
    val title: String = "",
    val jackpotMin: Long? = null,
    val jackpotMax: Long? = null,
    val raffleAmount: Long? = null,
    val nbWinner: Int? = null,
    val welriLiaHours: KNRTGGameWelriLiaHoursProxy? = null,
    val drawCloseHours: List<KNRTGGameDrawHoursProxy>? = null,
    val config: String = "",
    val thumbnail: String? = null,
    val smjg: KNSMJGProxy? = null
)
