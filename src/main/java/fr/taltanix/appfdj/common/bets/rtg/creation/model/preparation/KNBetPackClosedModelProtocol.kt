/*
 * Contract for a closed pack card: the underlying multichance pack, plus the price label, the grid
 * counts model and the validation button a view shows for it.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNBetPackClosedModelProtocol {
    val pack: KNBetPackMultichancesProxy
    val betPackClosedAmount: KNLabelModelProtocol
    val betPackClosedNbGrids: KNBetMultichancesPackGridsModelProtocol
    val betPackClosedPlay: KNValidationLabelModelProtocol
}
