/*
 * Contract for a collected-out-of-total display: two counts, a separator and a link, all as
 * strings.
 */
package fr.taltanix.appfdj.common.bets.details.model

interface KNBetGamificationCollectableModelProtocol {
    val betGamificationCollectableCollectedItems: String
    val betGamificationCollectableTotalItems: String
    val betGamificationCollectableSeparator: String
    val betGamificationCollectableLink: String
}
