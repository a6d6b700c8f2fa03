/*
 * Turns the repository's date flow into pulses: one Success at start, then one each time an
 * observed date passes the next deadline.
 */
package app.util

import kotlinx.coroutines.flow.flow
import bet.detail.model.Result2

class PulseCountDownUseCase(
    private val currentDateFlowUseCase: GetCurrentDateFlowUseCase,
    private val currentDateUseCase: GetCurrentDateUseCase,
) {

    /**
     * Emits once at start, then each time the current date passes the next pulse
     */
    suspend operator fun invoke(everySecondTime: Int) = flow<Result2<Unit, Any>> {
        val everyTimeMills = everySecondTime.toLong()
        // The first deadline is now plus the interval; with 5 seconds at 10:00:00, the next pulse
        // needs a date after 10:00:05.
        var currentTime = currentDateUseCase.execute().plusSeconds(everyTimeMills)
        emit(Result2.Success(Unit))
        currentDateFlowUseCase.execute()
            .collect { countdownTime ->
                if (countdownTime.isAfter(currentTime)) {
                    emit(Result2.Success(Unit))
                    // The deadline moves one interval from itself, not from the observed date, so
                    // after a late tick the next deadline may already have passed.
                    currentTime = currentTime.plusSeconds(everyTimeMills)
                }
            }
    }

}
