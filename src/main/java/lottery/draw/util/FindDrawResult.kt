package lottery.draw.util

import lottery.draw.BaseDrawResult

/**
 * The draw of the list whose id is drawId; null when none has it.
 */
fun findDrawResult(draws: List<BaseDrawResult>, drawId: String): BaseDrawResult? =
    draws.firstOrNull { it.id == drawId }
