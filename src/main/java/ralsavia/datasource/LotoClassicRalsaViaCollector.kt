/*
 * Collector that wraps each list of BetLoto.Classic bets in Result2.Success before emitting it, so
 * downstream code receives a result instead of the bare list.
 */
package ralsavia.datasource

import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.FlowCollector

internal class LotoClassicRalsaViaCollector(
    private val collector: FlowCollector<Result2.Success<List<BetLoto.Classic<Code>>>>
) : FlowCollector<List<BetLoto.Classic<Code>>> {
    override suspend fun emit(value: List<BetLoto.Classic<Code>>) {
        // The list is passed through unchanged; an empty list still becomes a Success.
        collector.emit(Result2.Success(value))
    }
}
