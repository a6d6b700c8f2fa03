package lottery.draw.util

import java.time.OffsetDateTime
import lottery.draw.BaseDrawResult
import lottery.draw.DrawTime
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult
import lottery.promotion.DrawPromotion

/**
 * The period of the day of a Keno draw; null when its intraday number names none.
 */
fun KenoDrawResult.getPeriod(): DrawTime? = drawSession

/**
 * Whether the draw is an exceptional draw (EuroDreams or EuroMillions draw with guaranteed raffle
 * prizes).
 */
fun isExceptional(draw: BaseDrawResult): Boolean = when (draw) {
    is EdmsDrawResult -> draw.type == DrawPromotion.EXCEPTIONAL
    is EumlDrawResult -> draw.type == DrawPromotion.EXCEPTIONAL
    else -> false
}

/**
 * Whether the draw has its results, so the header can offer to show it.
 */
fun BaseDrawResult.hasHeaderButton(): Boolean = isResulted(this)

/**
 * The draws of the list that have already taken place (their results are known).
 */
fun List<BaseDrawResult>.getPastDraws(): List<BaseDrawResult> = filter { isResulted(it) }

/**
 * Whether every draw of the list has taken place.
 */
fun List<BaseDrawResult>.isTerminated(): Boolean = all { isResulted(it) }

/**
 * The date of the last draw of the list; throws NoSuchElementException on an empty list.
 */
fun List<BaseDrawResult>.getEndDate(): OffsetDateTime = latestDraw().plannedAt
