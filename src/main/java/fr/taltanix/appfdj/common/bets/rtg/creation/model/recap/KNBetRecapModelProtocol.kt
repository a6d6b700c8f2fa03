package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

/**
 * Defines an interface to manipulate bet recaps data.
 */
interface KNBetRecapModelProtocol {

    /**
     * Return recap bet title.
     */
    val betRecapTitle: String

    /**
     * Return recap bet grids mention if exists.
     */
    val betRecapGridsMention: String?

    /**
     * Return recap bet multichances grids mention if exists.
     */
    val betRecapMultichancesGridsMention: KNLabelModelProtocol?

    /**
     * Return recap bet grids.
     */
    val betRecapGrids: List<KNGridModelProtocol?>

    /**
     * Return recap bet option if exists.
     */
    val betRecapOption: KNBetPreparationOptionModelProtocol?

    /**
     * Return recap bet options if exists.
     */
    val betRecapOptions: List<KNBetRecapOptionModelProtocol?>?

    /**
     * Return recap bet my million Codes.
     */
    val betRecapMyMillionCodes: KNBetRecapCodesModelProtocol?

    /**
     * Return recap bet raffle codes if exists.
     */
    val betRecapRaffleCodes: KNBetRecapCodesModelProtocol?

    /**
     * Return recap bet joker plus if exists.
     */
    val betRecapJokerPlus: KNBetJokerPlusRecapModelProtocol?

    /**
     * Return recap bet jalvaRel if exists.
     */
    val betRecapJalvaRelRule: KNBetRecapJalvaRelRuleModelProtocol?

    /**
     * Return recap bet Bet summary.
     */
    val betRecapBetsInfoSummary: KNSectionsGroupModelProtocol?

    /**
     * Return recap bet welrilia information.
     */
    val betRecapWelriLiaLabel: String?

    /**
     * Return recap bet total bet.
     */
    val betRecapTotalBet: KNBetTotalBetModelProtocol

    /**
     * Return recap bet play validation label.
     */
    val betRecapPlay: KNValidationLabelModelProtocol?

    /**
     * Return recap bet mention.
     */
    val betRecapMention: String
}
