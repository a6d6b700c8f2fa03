package myspace.mapper

import lottery.format.CentsFormatter
import lottery.format.DateFormatter
import myspace.uimodel.CumulatedBetWeekUIModel
import user.CumulatedBetWeek

class CumulatedBetWeekModelMapper {

    /**
     * The value is passed to formatCentsFixed, so it is read as an amount in cents.
     */
    fun map(cumulatedBetWeek: CumulatedBetWeek): CumulatedBetWeekUIModel =
        CumulatedBetWeekUIModel(
            formattedDate = DateFormatter.formatNumericDate(
                date = cumulatedBetWeek.date
            ),
            formattedValue = CentsFormatter.formatCentsFixed(cumulatedBetWeek.value)
        )
}
