/*
 * Immutable recap of one kind of bet code for one game. It exposes the constructor values through
 * the KNBetRecapCodesModelProtocol properties and carries text only, with no individual numbers or
 * intervals.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesIntervalModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

internal data class KNBetRecapCodesModel(
    private val gameType: KNGameTypeEnum,
    private val codeType: KNCodeTypeEnum,
    private val _betCodesMention: String,
    private val _betCodesExplanation: KNBetExplanationEnum?,
    val _betRecapCodesAdditionalMention: String? = null,
): KNBetRecapCodesModelProtocol {

    override val betCodesGameType: KNGameTypeEnum
        get() = gameType
    override val betCodesType: KNCodeTypeEnum
        get() = codeType
    /**
     * Always empty; as with betCodesList below, the recap shows the codes only through the mention
     * and explanation.
     */
    override val betCodesIntervals: List<KNBetCodesIntervalModelProtocol>
        get() = emptyList()
    override val betCodesList: List<KNBetNumberModelProtocol>
        get() = emptyList()
    override val betCodesMention: String
        get() = _betCodesMention
    override val betCodesExplanation: KNBetExplanationEnum?
        get() = _betCodesExplanation
    override val betRecapCodesAdditionalMention: String?
        get() = _betRecapCodesAdditionalMention
}
