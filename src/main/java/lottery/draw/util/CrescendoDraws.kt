package lottery.draw.util

import lottery.draw.CrescendoDrawResult
import java.time.DayOfWeek

/**
 * Day of week on which a Crescendo subscription starts: that of its draw planned first.
 * Throws NoSuchElementException on an empty list.
 */
val List<CrescendoDrawResult>.dayOfWeek: DayOfWeek
    get() = minOf { it.plannedAt }.dayOfWeek
