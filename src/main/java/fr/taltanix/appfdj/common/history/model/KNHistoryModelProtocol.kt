package fr.taltanix.appfdj.common.history.model

/**
 * Interface for data model
 *
 */
interface KNHistoryModelProtocol {

    /**
     * Model from bets, in progress and terminated
     */
    val historyBets: KNHistoryBetsModelProtocol?

    /**
     * Security information.
     */
    val historySecurityInfo: String?
}
