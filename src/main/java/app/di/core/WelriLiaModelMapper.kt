/*
 * Builds and refreshes a WelriLiaUIModel with an optional countdown. createModel turns a remaining
 * duration into a fixed UTC end instant and sets up a timer with no cells. updateRemainingTime
 * takes a model made earlier plus a new remaining time and rebuilds the timer through
 * TimeCellMapper, keeping that end date. The mapper keeps no state, so the caller holds the
 * current model and passes it back.
 */
package app.di.core

import app.banner.TextUIModel
import app.banner.TimeCellsUIModel
import app.jalromex.WelriLiaUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import bet.BetResIds
import welrilia.TimeCellMapper
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset

class WelriLiaModelMapper(
    private val welriLiaCountdownTimerModelMapper: TimeCellMapper,
) {

    /**
     * A null remainingTime gives a model whose countDownTimer is null, and updateRemainingTime
     * keeps it null afterwards.
     */
    fun createModel(
        remainingTime: Long?
    ): WelriLiaUIModel {
        // remainingTime is a duration in milliseconds, added to the current instant at UTC
        // to get the end instant. For example, 60000 gives one minute from now.
        val endDate: OffsetDateTime? = remainingTime?.let {
            Instant.now().plusMillis(it).atOffset(ZoneOffset.UTC)
        }

        return WelriLiaUIModel(
            countDownTimer = endDate?.let {
                // The cells start empty; updateRemainingTime replaces this whole timer with the
                // one returned by mapCountdown.
                TimeCellsUIModel(
                    endDate = it,
                    cells = emptyList(),
                    backgroundColor = GameColors.timerBackground,
                    borderColor = ThemedColor(GameColors.timerBorder)
                )
            },
            title = TextUIModel.Res(id = BetResIds.welriLiaTitle),
            description = TextUIModel.Res(id = BetResIds.welriLiaDescription),
            textButton = TextUIModel.Res(id = BetResIds.errorActionButton),
            primaryColor = GameColors.welriLiaAccent,
        )

    }

    fun updateRemainingTime(
        currentModel: WelriLiaUIModel,
        currentRemainingTime: Long,
    ): WelriLiaUIModel {


        // The timer is rebuilt from the stored endDate rather than from a new now plus duration,
        // so the end instant fixed in createModel holds; the background switches to
        // timerRunningBackground.
        val countDownTimerModel = currentModel.countDownTimer?.let { currentTimer ->
            welriLiaCountdownTimerModelMapper.mapCountdown(
                time = currentRemainingTime,
                endDate = currentTimer.endDate,
                backgroundColor = ThemedColor(GameColors.timerRunningBackground),
                borderColor = ThemedColor(GameColors.timerBorder)
            )
        }

        // copy keeps title, description, button and colour, and records currentRemainingTime even
        // when the timer is null.
        return currentModel.copy(
            currentRemainingTime = currentRemainingTime,
            countDownTimer = countDownTimerModel,
        )
    }
}
