/*
 * Turns the hourly draw periods into a time-selector model with one item per distinct hour in
 * ascending order, then a full-day item, then a footer label. Hours from every map entry are
 * merged, so the same hour listed under several keys becomes one item. That item counts as
 * selected if any of its entries is selected. The full-day item is selected only when every
 * distinct hour passes that test. The label shows either a single hour or the range from the first
 * to the last label.
 */
package bet.preparation.mapper

import app.banner.TextUIModel
import bet.BetResIds
import bet.ui.model.BetEvsaTorUiModel
import bet.ui.model.DrawTimeItem
import fr.taltanix.domain.bet.data.model.bet.Period
import java.time.OffsetTime
import java.time.ZoneOffset

class BetEvsaTorModelMapper {

    fun buildTimeSelector(periods: Map<Int, List<Period.Hour>>): BetEvsaTorUiModel {
        val hours = periods.values.flatten()
        val hourValues = hours.map { it.value }.distinct().sorted()
        val hourLabels = hourValues.map { "${it}h" }
        val minHour = hourLabels.firstOrNull().orEmpty()
        val maxHour = hourLabels.lastOrNull().orEmpty()
        val selectedHours = hours.filter { it.isSelected }.map { it.value }.distinct()
        // The single-hour label is used only when exactly one distinct hour is selected and it is
        // the latest hour offered. For hours 9, 12 and 18, selecting only 18 gives the single
        // label "18h". Selecting only 12 falls back to the range "9h" to "18h".
        val isSingleHour = selectedHours.size == 1 && selectedHours.first() == hourValues.lastOrNull()
        // This is false when no hours are given, because the hour list must be non-empty.
        val isAllDay = hourValues.isNotEmpty() && hourValues.all { value -> hours.any { it.value == value && it.isSelected } }
        // Each hour becomes a UTC time at minute zero, paired with the label at the same index.
        val hourItems = hourValues.mapIndexed { index, value ->
            DrawTimeItem.Hour(
                time = OffsetTime.of(value, 0, 0, 0, ZoneOffset.UTC),
                label = TextUIModel.DynamicString(hourLabels[index]),
                isSelected = hours.any { it.value == value && it.isSelected }
            )
        }
        val allDayItem = DrawTimeItem.FullDay(
            label = TextUIModel.DynamicString(dayLabel),
            isSelected = isAllDay
        )
        val additionalLabel = if (isSingleHour) {
            TextUIModel.Res.FormattedRes(BetResIds.singleHourDrawLabel, arrayOf(maxHour))
        } else {
            TextUIModel.Res.FormattedRes(BetResIds.hourRangeDrawLabel, arrayOf(minHour, maxHour))
        }
        return BetEvsaTorUiModel(
            items = hourItems + allDayItem,
            helpLayerType = null,
            additionnalLabel = additionalLabel
        )
    }

    private companion object {
        const val dayLabel = "Journée*"
    }
}
