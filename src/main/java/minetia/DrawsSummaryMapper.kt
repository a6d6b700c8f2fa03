/*
 * Turns a draws summary into the summary UI model: the profits mention, an optional next draw and
 * an optional list of past draws. A missing part stays null. Next and past draws both end in
 * toDrawSummaryResultModel, so every draw item has the same date, profit and proxy shape.
 */
package minetia

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaDrawSummaryResultModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaDrawsSummaryModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaNextDrawSummaryModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaPastDrawsSummaryModelProtocol
import app.mapper.toProfitModel
import app.summary.SummaryDrawItemModel
import app.summary.SummaryDrawsModel
import app.summary.SummaryDrawsNextModel
import app.summary.SummaryDrawsPastModel

fun KNMineTiaDrawsSummaryModelProtocol.toDrawsSummaryModel() = SummaryDrawsModel(
    mention = mineTiaDrawsSummaryProfitsMention,
    next = mineTiaDrawsSummaryNextDraw?.toNextDrawSummaryModel(),
    past = mineTiaDrawsSummaryPastDraws?.toPastDrawsSummaryModel()
)

fun KNMineTiaNextDrawSummaryModelProtocol.toNextDrawSummaryModel() =
    SummaryDrawsNextModel(
        title = getMineTiaNextDrawSummaryTitle(),
        item = getMineTiaNextDrawSummaryResult().toDrawSummaryResultModel()
    )

/**
 * Past items map one to one and keep their order. An empty list gives an empty item list, not
 * null.
 */
fun KNMineTiaPastDrawsSummaryModelProtocol.toPastDrawsSummaryModel() =
    SummaryDrawsPastModel(
        title = getMineTiaPastDrawsSummaryTitle(),
        items = getMineTiaPastDrawsSummaryItems().map { it.toDrawSummaryResultModel() }
    )

/**
 * A draw with no profit gets a null profit model; the draw proxy is kept as is.
 */
fun KNMineTiaDrawSummaryResultModelProtocol.toDrawSummaryResultModel() =
    SummaryDrawItemModel(
        date = mineTiaDrawSummaryDate,
        profit = mineTiaDrawSummaryProfit?.toProfitModel(),
        proxy = proxy
    )
