/*
 * Maps a bingo profit summary to its UI model and turns each label into a titled profit entry. The
 * ProfitModel built for every entry gets true as its second argument.
 */
package minetia

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaBingoProfitSummaryModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.design.core.model.ProfitModel
import app.summary.BingoProfitModel
import app.summary.BingoSummaryModel

fun KNMineTiaBingoProfitSummaryModelProtocol.toBingoProfitSummaryModel() = BingoSummaryModel(
    title = betBingoProfitTitle,
    profits = betBingoProfitItems.map { it.toLabelModel() }
)

fun KNLabelModelProtocol.toLabelModel() = BingoProfitModel(
    title = labelTitle,
    profit = ProfitModel(labelValue, true)
)
