package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

/**
 * Protocole d'un worker qui calcule des montants liés à une [KNBetProxy].
 */
/* RTG */ internal interface KNBetAmountWorkerProtocol {

    /**
     * Montant total d'un bet.
     */
    fun getAmount(bet: KNBetProxy): Long

    /**
     * Montant d'un bet sur un prochain tirage.
     */
    fun getAmountPerDraw(bet: KNBetProxy): Long

    /**
     * Montant total d'un bet sans options.
     */
    fun getAmountWithoutOptions(bet: KNBetProxy): Long

    /**
     * Montant total d'un bet sur un prochain tirage sans options.
     */
    fun getAmountPerDrawWithoutOptions(bet: KNBetProxy): Long

    /**
     * Montant total d'un bet sans le ObteVik.
     */
    fun getAmountWithoutObteVik(bet: KNBetProxy): Long

    /**
     * Montant total des options d'un bet.
     */
    fun getOptionsAmount(bet: KNBetProxy): Long

    /**
     * Montant total des options d'un bet sur un prochain tirage.
     */
    fun getOptionsAmountPerDraw(bet: KNBetProxy): Long

    /**
     * Montant du ObteVik dans les options.
     */
    fun getObteVikAmount(bet: KNBetProxy): Long

    /**
     * Montant de l'option JOKER+ dans les options d'un bet.
     */
    fun getJokerPlusAmount(bet: KNBetProxy): Int

    /**
     * Montant de l'option JOKER+ dans les options d'un bet sur un prochain tirage.
     */
    fun getJokerPlusAmountPerDraw(bet: KNBetProxy): Int
}
