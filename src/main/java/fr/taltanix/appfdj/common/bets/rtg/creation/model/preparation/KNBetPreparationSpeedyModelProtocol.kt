/*
 * Declares what a speedy bet-preparation screen model exposes. The description, number selector,
 * total bet, grids and play action are always present. The bet preference, add-grid action, grids
 * mention and prefix, Joker+ block and option block are nullable.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

/**
 * Interface model protocol betPreparation speedy
 *
 */
interface KNBetPreparationSpeedyModelProtocol
{
    // <editor-fold desc="Public properties">
    val betPreparationSpeedyDescription: String
    // Nullable, like the other optional blocks, so a consumer must handle the section being
    // absent.
    val betPreparationSpeedyBetPreference: KNBetPreparationBetPreferenceModelProtocol?
    val betPreparationSpeedySelector: List<KNBetNumberModelProtocol>
    val betPreparationSpeedyTotalBet: KNBetTotalBetModelProtocol
    val betPreparationSpeedyAddGrid: KNValidationLabelModelProtocol?
    val betPreparationSpeedyGridsMention: String?
    val betPreparationSpeedyGridsPrefix: String?
    val betPreparationSpeedyJokerPlus: KNBetPreparationJokerPlusModelProtocol?
    val betPreparationSpeedyOption: KNBetPreparationOptionModelProtocol?
    val betPreparationSpeedyGrids: List<KNGridModelProtocol>
    // Non-null, unlike the add-grid action, so the play action can be read without a null check.
    val betPreparationSpeedyPlay: KNValidationLabelModelProtocol
    // </editor-fold>
}
