/*
 * Produces a flow of "HH : MM : SS" strings counting down to a fixed end time, one for each date
 * the caller's flow emits. DigitalTimerFlow does no work until it is collected. Collecting it
 * collects the source flow through DigitalTimerFlowCollector. That collector computes the
 * remaining time for each emitted date and forwards the text to the downstream collector. Once a
 * date reaches or passes the end, each value is "00 : 00 : 00".
 */
package countdown.mapper

import app.banner.TextUIModel
import app.util5.padTwoDigits
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class DigitalTimerMapper {
    class DigitalTimerFlow(
        private val currentDate: Flow<OffsetDateTime>,
        private val end: OffsetDateTime
    ) : Flow<TextUIModel.DynamicString> {
        override suspend fun collect(collector: FlowCollector<TextUIModel.DynamicString>) {
            currentDate.collect(DigitalTimerFlowCollector(collector, end))
        }

        class DigitalTimerFlowCollector(
            private val collector: FlowCollector<TextUIModel.DynamicString>,
            private val end: OffsetDateTime
        ) : FlowCollector<OffsetDateTime> {

            override suspend fun emit(value: OffsetDateTime) {
                collector.emit(
                    if (end.isAfter(value)) value.let {
                        // ChronoUnit.between counts only whole units, so minutes and seconds
                        // subtract what the larger units already cover. For example, with 3,725 s
                        // left, hours is 1, minutes is 62 − 60 = 2 and seconds is 3725 − (120 +
                        // 3600) = 5, giving "01 : 02 : 05".
                        val hours = ChronoUnit.HOURS.between(value, end)
                        val minutes =
                            ChronoUnit.MINUTES.between(value, end) - hours * 60
                        val seconds =
                            ChronoUnit.SECONDS.between(
                                value,
                                end
                            ) - (60 * minutes + 3600 * hours)
                        TextUIModel.DynamicString(
                            "${hours.padTwoDigits()} : ${minutes.padTwoDigits()} : ${seconds.padTwoDigits()}"
                        )
                    } else
                        TextUIModel.DynamicString("00 : 00 : 00")
                )
            }
        }
    }

    /**
     * When hideTimer is true, the result emits a single null and never collects currentDate.
     */
    fun getDigitalTimer(
        currentDate: Flow<OffsetDateTime>,
        end: OffsetDateTime,
        hideTimer: Boolean
    ): Flow<TextUIModel?> = if (hideTimer) flowOf(null)
    else DigitalTimerFlow(currentDate = currentDate, end = end)

    companion object
}
