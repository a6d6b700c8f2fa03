/*
 * Declares the contract the pack-opening screen reads its labels from: grids summary, equivalent
 * grid count, selectable parts, parts header and its explanation, play button, and current
 * selection. Each getter builds a fresh model from the current pack state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNBetPackOpenModelProtocol {
    fun getBetPackOpenGridsDetail(): KNLabelModelProtocol

    fun getBetPackOpenNbGrids(): KNBetMultichancesPackGridsModelProtocol

    fun getBetPackOpenParts(): List<KNBetPartModelProtocol>

    fun getBetPackOpenPartsDetail(): KNLabelModelProtocol

    fun getBetPackOpenPartsDetailExplanation(): KNBetExplanationEnum

    fun getBetPackOpenPlay(): KNValidationLabelModelProtocol

    fun getBetPackOpenSelection(): KNLabelModelProtocol
}
