/*
 * Turns a flow of BetAmigo lists into a flow of Result2.Success values, one per list, using
 * AmigoRalsaViaSafeCollector.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.Result2

class AmigoRalsaViaSafeFlow(
    private val upstream: Flow<List<BetAmigo>>,
) : Flow<Result2.Success<List<BetAmigo>>> {

    /**
     * An exception thrown upstream is not caught here and reaches the caller of collect unwrapped.
     */
    override suspend fun collect(collector: FlowCollector<Result2.Success<List<BetAmigo>>>) {
        upstream.collect(
            AmigoRalsaViaSafeCollector(
                collector = collector,
            ),
        )
    }
}
