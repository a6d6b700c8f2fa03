/*
 * Adapter that wraps each BetLoto.Special<Code> list it receives in Result2.Success and hands it
 * to the downstream collector.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.Result2

class SuperLotoSafeCollector(
    private val collector: FlowCollector<Result2.Success<List<BetLoto.Special<Code>>>>,
) : FlowCollector<List<BetLoto.Special<Code>>> {

    /**
     * Exactly one success per incoming list; the list is passed as received.
     */
    override suspend fun emit(value: List<BetLoto.Special<Code>>) {
        collector.emit(
            Result2.Success(value),
        )
    }
}
