/*
 * Maps draw time codes 01 and 02 to noon and evening, else null.
 */
package winnings.mapper

import lottery.draw.DrawTime

internal fun String.toDrawTime(): DrawTime? = when (this) {
    "01" -> DrawTime.NOON
    "02" -> DrawTime.EVENING
    else -> null
}
