package fr.taltanix.appfdj.common.bets.details.model

/**
 * Status text for a bet's details, which can be an empty string.
 */
interface KNMineTiaStatusModelProtocol {
    val betStatusMessage: String
}
