/*
 * Groups the sub-models of a classic bet-preparation screen behind one contract, together with the
 * game type they belong to. Every section is nullable, so an implementation can leave out any
 * section it does not offer; only gameType must always be given.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNBetPreparationClassicModelProtocol {

    /**
     * Null means the section is absent, so callers must check each property before rendering it
     * rather than assume a fixed set of sections.
     */
    val betPreparationClassicAddGrid: KNValidationLabelModelProtocol?
    val betPreparationClassicAdditionalGrids: List<KNGridModelProtocol>?
    val betPreparationClassicBetPreference: KNBetPreparationBetPreferenceModelProtocol?
    val betPreparationClassicCurrentGrid: KNBetPreparationGridModelProtocol?
    val betPreparationClassicCurrentGridMenu: List<KNBetPreparationGridMenuModelProtocol>?
    val betPreparationClassicGauge: KNBetPreparationGaugeModelProtocol?
    val betPreparationClassicGroupGame: KNBetPreparationGroupGameModelProtocol?
    val betPreparationClassicJokerPlus: KNBetPreparationJokerPlusModelProtocol?
    val betPreparationClassicOption: KNBetPreparationOptionModelProtocol?
    val betPreparationClassicPlay: KNValidationLabelModelProtocol?
    val betPreparationClassicSubscription: KNBetPreparationSubscriptionModelProtocol?
    val betPreparationClassicTotalBet: KNBetTotalBetModelProtocol?
    val gameType: KNGameTypeEnum
}
