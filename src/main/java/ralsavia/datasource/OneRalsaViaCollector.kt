/*
 * Wraps each single Bet from upstream in Result2.Success and forwards it.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.Bet
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.Result2

class OneRalsaViaCollector(
    private val collector: FlowCollector<Result2.Success<Bet>>,
) : FlowCollector<Bet> {

    override suspend fun emit(value: Bet) {
        // Emits one success for every Bet received.
        collector.emit(Result2.Success(value))
    }
}
