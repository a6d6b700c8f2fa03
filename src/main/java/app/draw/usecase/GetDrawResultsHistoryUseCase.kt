package app.draw.usecase

import draw.results.DrawResultRepository
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lottery.draw.BaseDrawResult
import lottery.draw.DrawResult
import q7.g0_2

class GetDrawResultsHistoryUseCase(
    private val drawResultRepository: DrawResultRepository
) {
    private class HistoryFlow(
        private val upstream: Flow<g0_2<DrawResult>>
    ) : Flow<g0_2<BaseDrawResult>> {
        override suspend fun collect(collector: FlowCollector<g0_2<BaseDrawResult>>) {
            upstream.collect(HistoryFlowCollector(collector))
        }

        // Forwards only the emitted values of the expected type
        private class HistoryFlowCollector(
            private val collector: FlowCollector<g0_2<BaseDrawResult>>
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Values that are not g0_2 are dropped silently.
                if (value is g0_2<*>) {
                    // Only the outer type is checked at runtime; the element type is assumed by
                    // this unchecked cast.
                    collector.emit(value as g0_2<BaseDrawResult>)
                }
            }
        }
    }

    fun execute(type: MainDrawGameType, size: Int): Flow<g0_2<BaseDrawResult>> {
        // LOTO history merges LOTO, SUPER_LOTO and GRAND_LOTO draws; every other type is queried
        // alone.
        val types = if (type == MainDrawGameType.LOTO) {
            listOf(
                MainDrawGameType.LOTO,
                MainDrawGameType.SUPER_LOTO,
                MainDrawGameType.GRAND_LOTO
            )
        } else {
            listOf(type)
        }
        return HistoryFlow(drawResultRepository.observePagedDraws(types, size))
    }

}
