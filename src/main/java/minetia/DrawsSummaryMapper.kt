package minetia

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaDrawSummaryResultModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaDrawsSummaryModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaNextDrawSummaryModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaPastDrawsSummaryModelProtocol
import profit.toProfitModel
import app.summary.SummaryDrawItemModel
import app.summary.SummaryDrawsModel
import app.summary.SummaryDrawsNextModel
import app.summary.SummaryDrawsPastModel

/**
 * Next and past draws are each optional and may be null independently; the profits mention is
 * always kept.
 */
fun KNMineTiaDrawsSummaryModelProtocol.toDrawsSummaryModel() = SummaryDrawsModel(
    drawsProfitsMention = mineTiaDrawsSummaryProfitsMention,
    nextDraw = mineTiaDrawsSummaryNextDraw?.toNextDrawSummaryModel(),
    pastDraws = mineTiaDrawsSummaryPastDraws?.toPastDrawsSummaryModel()
)

fun KNMineTiaNextDrawSummaryModelProtocol.toNextDrawSummaryModel() =
    SummaryDrawsNextModel(
        title = mineTiaNextDrawSummaryTitle,
        result = mineTiaNextDrawSummaryResult.toDrawSummaryResultModel()
    )

fun KNMineTiaPastDrawsSummaryModelProtocol.toPastDrawsSummaryModel() =
    SummaryDrawsPastModel(
        title = mineTiaPastDrawsSummaryTitle,
        draws = mineTiaPastDrawsSummaryItems.map { it.toDrawSummaryResultModel() }
    )

/**
 * A draw with no profit gets a null profit model; the winner flag is taken from proxy as is.
 */
fun KNMineTiaDrawSummaryResultModelProtocol.toDrawSummaryResultModel() =
    SummaryDrawItemModel(
        date = mineTiaDrawSummaryDate,
        profit = mineTiaDrawSummaryProfit?.toProfitModel(),
        isWinner = proxy
    )
