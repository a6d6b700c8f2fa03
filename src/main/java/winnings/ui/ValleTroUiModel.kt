package winnings.ui

import java.time.OffsetDateTime
import lottery.draw.Period
import winnings.EstimatedWinnings

sealed class ValleTroUiModel {
    data class ValleTroGrid(val valleTro: EstimatedWinnings) : ValleTroUiModel()

    /**
     * Holds no data, so one shared instance serves every placeholder row.
     */
    object PlaceholderUiModel : ValleTroUiModel()

    /**
     * period may be null, so the info row must render with a date alone.
     */
    data class ValleTroInfo(
        val date: OffsetDateTime,
        val period: Period?,
    ) : ValleTroUiModel()
}
