/*
 * Describes a countdown: end date, cells to show, colors, optional border, message and expired
 * text; hasRemainingTime defaults to true.
 */
package app.banner

import app.theme2.ThemedColor
import java.time.OffsetDateTime

data class TimeCellsUIModel(
    val hasRemainingTime: Boolean = true,
    val endDate: OffsetDateTime,
    val timeCells: List<TimeCellUIModel>,
    val backgroundColor: ThemedColor,
    val textColor: ThemedColor,
    val borderColor: ThemedColor? = null,
    val message: TextUIModel? = null,
    val expiredText: TextUIModel? = null,
)
