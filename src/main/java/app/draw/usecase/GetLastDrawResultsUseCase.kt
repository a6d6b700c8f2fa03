/*
 * Streams the latest draw results for a game family. It first widens the requested type into its
 * related types, then asks the repository to observe recent draws with a limit of 5. The
 * repository's Flow<List<DrawResult>> is wrapped so that each emitted list reaches the caller as
 * List<BaseDrawResult>, and values that are not lists are dropped.
 */
package app.draw.usecase

import app.feature.StartDateFeatureUseCase
import draw.results.DrawResultRepository
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lottery.draw.BaseDrawResult
import lottery.draw.DrawResult

class GetLastDrawResultsUseCase(
    private val drawResultRepository: DrawResultRepository,
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
) {
    private class LastDrawResultsFlow(
        private val upstream: Flow<List<DrawResult>>
    ) : Flow<List<BaseDrawResult>> {
        override suspend fun collect(collector: FlowCollector<List<BaseDrawResult>>) {
            upstream.collect(LastResultsFilterCollector(collector))
        }

        // Forwards only the emitted values of the expected type
        private class LastResultsFilterCollector(
            private val collector: FlowCollector<List<BaseDrawResult>>
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value is List<*>) {
                    // This is an unchecked cast: element types are not checked, and the list
                    // itself is forwarded as is.
                    collector.emit(value as List<BaseDrawResult>)
                }
            }
        }
    }

    fun execute(type: MainDrawGameType): Flow<List<BaseDrawResult>> {
        // LOTO expands to three types, KENO to one or two, and every other type stays alone.
        val types = when (type) {
            MainDrawGameType.LOTO -> listOf(
                MainDrawGameType.LOTO,
                MainDrawGameType.SUPER_LOTO,
                MainDrawGameType.GRAND_LOTO
            )

            MainDrawGameType.KENO -> buildList {
                add(MainDrawGameType.KENO)
                // The start-date check runs once per execute call, so the type list is fixed for
                // the life of the returned flow.
                if (isKeno2025EnabledUseCase.isStartDateReached()) {
                    add(MainDrawGameType.KENO_2025)
                }
            }

            else -> listOf(type)
        }
        val upstream = drawResultRepository.observeLatestDraws(types, 5)
        return LastDrawResultsFlow(upstream)
    }

    companion object {
        const val LIMIT = 8
    }
}
