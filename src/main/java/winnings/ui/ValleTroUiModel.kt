/*
 * Three display states for estimated winnings: a grid holding an EstimatedWinnings value, a
 * stateless placeholder, and an info row with a date and an optional DrawTime.
 */
package winnings.ui

import java.time.OffsetDateTime
import lottery.draw.DrawTime
import winnings.model.EstimatedWinnings

sealed class ValleTroUiModel {
    data class GridUiModel(val valleTro: EstimatedWinnings) : ValleTroUiModel()

    object PlaceholderUiModel : ValleTroUiModel()

    data class InfoUiModel(
        val date: OffsetDateTime,
        val period: DrawTime?,
    ) : ValleTroUiModel()
}
