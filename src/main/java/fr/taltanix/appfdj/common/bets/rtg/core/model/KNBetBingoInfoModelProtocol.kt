/*
 * Contract for the two bingo info labels. An implementation may return null for either label.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

interface KNBetBingoInfoModelProtocol {
    val betBingoInfoCardPlayed: KNLabelModelProtocol?
    val betBingoInfoCardPrice: KNLabelModelProtocol?
}
