package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Draws mentions configuration proxy.
 */
data class KNDrawsMentionProxy(
    private val cristalNumber: String = "",
    private val result: String = "",
    private val resultAmigo: String = "",
    private val groupGame: String = "",
    private val myMillion: String = "",
    private val raffleEuromillions: String = "",
    private val promoLoto: String = "",
    private val raffleGame: String = "",
)
