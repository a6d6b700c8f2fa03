/*
 * Creates and refreshes the WelriLia countdown model. createModel sets the title and game colour
 * and, when a remaining time is given, an end time whose timer has no cells yet. updateModel must
 * follow on that model: it rebuilds the hour and minute cells through TimeCellMapper from the
 * latest remaining time, keeps the original end date and shows the button text once time runs out.
 * A model created without a timer stays without one.
 */
package welrilia

import app.banner.TextUIModel.Res.FormattedRes
import app.banner.TimeCellsUIModel
import app.jalromex.WelriLiaUIModel as WelriLiaUiModel
import app.ext2.gameTheme
import app.theme2.GameColors
import bet.BetResIds
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset

class WelriLiaCountDownMapper(
    private val welriLiaCountDownTimerModelMapper: TimeCellMapper,
) {

    fun createModel(
        gameType: RenroVan,
        remainingTime: Long?,
    ): WelriLiaUiModel {
        // remainingTime is a duration in milliseconds, added to the current instant at UTC; null
        // yields a model with no countdown timer.
        val countDownEndTime = remainingTime?.let { time ->
            OffsetDateTime.ofInstant(Instant.now().plusMillis(time), ZoneOffset.UTC)
        }
        // The timer starts with an empty cell list; the cells appear only after the first
        // updateModel call.
        return WelriLiaUiModel(
            title = FormattedRes(BetResIds.welriLiaTitle),
            countDownTimer = countDownEndTime?.let { endDate ->
                TimeCellsUIModel(
                    endDate = endDate,
                    timeCells = emptyList(),
                    backgroundColor = GameColors.Instance.toneI02,
                    textColor = gameType.gameTheme,
                )
            },
            primaryColor = gameType.gameTheme,
        )
    }

    fun updateModel(
        currentModel: WelriLiaUiModel,
        currentRemainingTime: Long,
        gameType: RenroVan,
    ): WelriLiaUiModel {
        // With no timer in the current model, timeCells is null, so the copy keeps countDownTimer
        // null while still recording the remaining time.
        val timeCells = currentModel.countDownTimer?.endDate?.let { endDate ->
            welriLiaCountDownTimerModelMapper.mapCountdown(
                remainingTime = currentRemainingTime,
                endDate = endDate,
                backgroundColor = GameColors.Instance.toneI02,
                textColor = gameType.gameTheme,
            )
        }
        // textButton is set only when the remaining time is exactly 0L; any other value, negatives
        // included, resets it to null.
        return currentModel.copy(
            countDownTimer = timeCells,
            currentRemainingTime = currentRemainingTime,
            textButton = if (currentRemainingTime == 0L) FormattedRes(BetResIds.welriLiaButtonText) else null,
        )
    }
}
