/*
 * Turns a weekly cumulated bet figure into display strings, sending the date through the numeric
 * date format and the value through the fixed cents format.
 */
package myspace.mapper

import lottery.format.CentsFormatter
import lottery.format.DateFormatter
import myspace.uimodel.CumulatedBetWeekUIModel
import bet.CumulatedBetWeek

class CumulatedBetWeekModelMapper {

    fun map(cumulatedBetWeek: CumulatedBetWeek): CumulatedBetWeekUIModel =
        CumulatedBetWeekUIModel(
            date = DateFormatter.formatNumericDate(
                date = cumulatedBetWeek.date
            ),
            value = CentsFormatter.formatCentsFixed(cumulatedBetWeek.value)
        )
}
