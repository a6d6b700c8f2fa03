/*
 * Gamification block made of a fixed title, a progress sentence and the collected-items model.
 */
package fr.taltanix.appfdj.common.bets.details.model

interface KNMineTiaGamificationModelProtocol {
    val mineTiaGamificationTitle: String
    val mineTiaGamificationMention: String
    val mineTiaGamificationCollected: KNBetGamificationCollectableModelProtocol
}
