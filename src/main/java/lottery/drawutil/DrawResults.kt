package lottery.drawutil

import lottery.draw.BaseDrawResult

/**
 * The draw results flagged as current, in their order.
 */
fun List<BaseDrawResult>.current(): List<BaseDrawResult> = filter { it.current }
