/*
 * Builds the optional description line for a limit row from the limit's end date.
 */
package jalrotra

import account.JalroTraStringIds
import app.banner.TextUIModel
import app.util.DateFormatPattern
import app.util.DateFormatter
import bet.detail.model.BetLimit

internal class JalroTraDescriptionModelMapper(
    private val getFormattedDateUseCase: DateFormatter,
) {

    /**
     * A null limit or a null end date returns null, so the row has no description. Otherwise the
     * one date fills both string arguments, first as a full day-month-year and then as
     * hour-minute.
     */
    fun getDescription(betLimit: BetLimit?): TextUIModel? {
        return betLimit?.endDate?.let { endDate ->
            TextUIModel.Res.FormattedRes(
                JalroTraStringIds.LIMIT_ENDS_ON,
                getFormattedDateUseCase.format(endDate, DateFormatPattern.DAY_MONTH_YEAR_NON_ABBR),
                getFormattedDateUseCase.format(endDate, DateFormatPattern.HOUR_MINUTE),
            )
        }
    }
}
