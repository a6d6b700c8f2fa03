/*
 * Maps recap bet-code protocol objects to CodesModel and reuses toCodeInterval for the intervals.
 * Unlike toCodesModelWithProfit, it carries betRecapCodesAdditionalMention and passes no profit,
 * so the CodesModel default for profit applies.
 */
package bets.mapper

import app.mapper.toCodeType
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesIntervalModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapCodesModelProtocol
import fr.taltanix.apps.maitre.ui.base.model.CodesModel

internal fun KNBetRecapCodesModelProtocol.toRecapCodesModel(): CodesModel {
    return CodesModel(
        codeType = betCodesType.toCodeType(),
        gameType = betCodesGameType,
        codes = betCodesList.map(KNBetNumberModelProtocol::value),
        intervals = betCodesIntervals.map(KNBetCodesIntervalModelProtocol::toCodeInterval),
        mention = betCodesMention,
        additionalMention = betRecapCodesAdditionalMention,
        explanationData = betCodesExplanation
    )
}

/**
 * This keeps the list's order and size, and an empty input gives an empty list.
 */
internal fun List<KNBetRecapCodesModelProtocol>.toRecapCodesModels(): List<CodesModel> {
    return map(KNBetRecapCodesModelProtocol::toRecapCodesModel)
}
