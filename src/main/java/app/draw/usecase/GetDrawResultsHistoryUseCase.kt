/*
 * Exposes paged draw history as Flow<PagingData<BaseDrawResult>> by wrapping the repository's
 * paged flow in HistoryFlow. Collecting the returned flow collects the repository flow, and
 * HistoryFlowCollector passes each page on to the caller re-typed. Nothing is fetched until that
 * collection starts.
 */
package app.draw.usecase

import androidx.paging.PagingData
import draw.results.DrawResultRepository
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lottery.draw.BaseDrawResult
import lottery.draw.DrawResult

class GetDrawResultsHistoryUseCase(
    private val drawResultRepository: DrawResultRepository
) {
    private class HistoryFlow(
        private val upstream: Flow<PagingData<DrawResult>>
    ) : Flow<PagingData<BaseDrawResult>> {
        override suspend fun collect(collector: FlowCollector<PagingData<BaseDrawResult>>) {
            upstream.collect(HistoryFlowCollector(collector))
        }

        // Forwards only the emitted values of the expected type
        private class HistoryFlowCollector(
            private val collector: FlowCollector<PagingData<BaseDrawResult>>
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Values that are not PagingData are dropped silently.
                if (value is PagingData<*>) {
                    // This is an unchecked cast: only the outer PagingData type is tested, not its
                    // items, and the same page object is forwarded.
                    collector.emit(value as PagingData<BaseDrawResult>)
                }
            }
        }
    }

    fun execute(type: MainDrawGameType, size: Int): Flow<PagingData<BaseDrawResult>> {
        // LOTO widens to LOTO, SUPER_LOTO and GRAND_LOTO, so the history mixes all three. Any
        // other type is queried alone.
        val types = if (type == MainDrawGameType.LOTO) {
            listOf(
                MainDrawGameType.LOTO,
                MainDrawGameType.SUPER_LOTO,
                MainDrawGameType.GRAND_LOTO
            )
        } else {
            listOf(type)
        }
        // size is passed to observePagedDraws unchanged.
        return HistoryFlow(drawResultRepository.observePagedDraws(types, size))
    }

}
