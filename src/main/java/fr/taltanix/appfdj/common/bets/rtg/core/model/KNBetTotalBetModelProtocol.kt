package fr.taltanix.appfdj.common.bets.rtg.core.model

/**
 * Defines the available properties of a bet total.
 */
interface KNBetTotalBetModelProtocol {

    /**
     * The title of the total bet (e.g. Total, Total joué, ...).
     */
    val betTotalBetTitle: String

    /**
     * The price amount in € of the total bet.
     */
    val betTotalBetAmount: String

    /**
     * The price accompanied text in € of the total bet.
     */
    val betTotalBetAnnotation: String?

}
