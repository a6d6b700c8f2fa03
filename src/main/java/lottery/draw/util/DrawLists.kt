package lottery.draw.util

import lottery.draw.BaseDrawResult

/**
 * The draw of the list planned last; throws NoSuchElementException on an empty list.
 */
fun List<BaseDrawResult>.latestDraw(): BaseDrawResult = maxBy { it.plannedAt }

/**
 * The draw of the list whose id is drawId; throws NoSuchElementException when none has it.
 */
fun findDrawById(draws: List<BaseDrawResult>, drawId: String): BaseDrawResult =
    draws.first { it.id == drawId }

/**
 * A bet played over more than one draw is a subscription.
 */
fun List<BaseDrawResult>.hasSubscriptionDraws(): Boolean = size > 1
