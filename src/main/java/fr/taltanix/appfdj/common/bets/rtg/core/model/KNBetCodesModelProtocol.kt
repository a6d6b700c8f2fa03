package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Model to show codes associated with a bet
 */
interface KNBetCodesModelProtocol {

    /**
     * Null when the code type has no explanation. The game type is exposed so views can vary their
     * display by game.
     */
    val betCodesExplanation: KNBetExplanationEnum?
    val betCodesGameType: KNGameTypeEnum

    /**
     * List of codes interval
     */
    val betCodesIntervals: List<KNBetCodesIntervalModelProtocol>
    /**
     * List of codes
     */
    val betCodesList: List<KNBetNumberModelProtocol>

    /** Mention of code description
     * <code>nbCode</code> code(s) <code>codesMention</code>
     */
    val betCodesMention: String

    /**
     * Code type model
     */
    val betCodesType: KNCodeTypeEnum
}
