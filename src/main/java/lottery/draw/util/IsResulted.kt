package lottery.draw.util

import lottery.draw.BaseDrawResult

/**
 * Whether the draw has its results: true once its drawn numbers are known.
 */
fun isResulted(draw: BaseDrawResult): Boolean = draw.grid.numbers.isNotEmpty()
