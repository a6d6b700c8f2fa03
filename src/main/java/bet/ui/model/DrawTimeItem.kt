/*
 * Models one entry of a draw time picker, either the whole day or a single hour.
 */
package bet.ui.model

import app.banner.TextUIModel
import java.time.OffsetTime

sealed class DrawTimeItem {
    data class FullDay(
        val label: TextUIModel,
        val isSelected: Boolean,
    ) : DrawTimeItem()

    /**
     * Only this variant carries a time, which keeps its UTC offset.
     */
    data class Hour(
        val time: OffsetTime,
        val label: TextUIModel,
        val isSelected: Boolean,
    ) : DrawTimeItem()
}
