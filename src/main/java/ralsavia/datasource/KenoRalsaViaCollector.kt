/*
 * Wraps each list of Keno bets it receives in Result2.Success and forwards it to the downstream
 * collector, one emission per incoming list.
 */
package ralsavia.datasource

import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import kotlinx.coroutines.flow.FlowCollector

internal class KenoRalsaViaCollector(
    private val collector: FlowCollector<Result2.Success<List<BetKeno>>>
) : FlowCollector<List<BetKeno>> {
    override suspend fun emit(value: List<BetKeno>) {
        collector.emit(Result2.Success(value))
    }
}
