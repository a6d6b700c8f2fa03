/*
 * Converts bet-code protocol objects into the UI CodesModel and CodeInterval types. toCodesModels
 * sends each present section of a mine-tia model through toCodesModel. toCodesModel converts that
 * section's profit and passes it to toCodesModelWithProfit. toCodesModelWithProfit reduces each
 * code number to its value and maps each interval through toCodeInterval.
 */
package bets.mapper

import app.mapper.toCodeType
import app.mapper.toProfitModel
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaCodesModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesIntervalModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.apps.maitre.ui.base.model.CodeInterval
import fr.taltanix.apps.maitre.ui.base.model.CodesModel
import fr.taltanix.design.core.model.ProfitModel

/**
 * A null mineTiaCodesProfit gives a null profit in the result instead of failing.
 */
internal fun KNMineTiaCodesModelProtocol.toCodesModel(): CodesModel {
    return mineTiaCodes.toCodesModelWithProfit(
        profit = mineTiaCodesProfit?.toProfitModel()
    )
}

internal fun KNBetCodesIntervalModelProtocol.toCodeInterval(): CodeInterval {
    return CodeInterval(
        fromPrefix = fromPrefix,
        from = from,
        toPrefix = toPrefix,
        to = to
    )
}

/**
 * additionalMention is always null here. Only the recap mapper fills that field, and profit is
 * taken from the caller rather than read from the receiver.
 */
internal fun KNBetCodesModelProtocol.toCodesModelWithProfit(profit: ProfitModel?): CodesModel {
    return CodesModel(
        codeType = betCodesType.toCodeType(),
        gameType = betCodesGameType,
        codes = betCodesList.map(KNBetNumberModelProtocol::value),
        intervals = betCodesIntervals.map(KNBetCodesIntervalModelProtocol::toCodeInterval),
        mention = betCodesMention,
        additionalMention = null,
        explanationData = betCodesExplanation,
        profit = profit
    )
}

/**
 * Absent sections are dropped, giving zero, one or two models, with mineTiaMyMillion always
 * ahead of mineTiaRaffle.
 */
internal fun KNMineTiaModelProtocol.toCodesModels(): List<CodesModel> {
    return listOfNotNull(
        mineTiaMyMillion?.toCodesModel(),
        mineTiaRaffle?.toCodesModel()
    )
}
