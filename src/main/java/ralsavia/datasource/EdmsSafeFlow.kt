/*
 * Lifts a flow of BetEdms<Code> lists into a flow of Result2.Success values, one per upstream
 * list, through EdmsSafeCollector.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.Result2

class EdmsSafeFlow(
    private val upstream: Flow<List<BetEdms<Code>>>,
) : Flow<Result2.Success<List<BetEdms<Code>>>> {

    /**
     * Upstream exceptions are not caught here and propagate to whoever calls collect.
     */
    override suspend fun collect(collector: FlowCollector<Result2.Success<List<BetEdms<Code>>>>) {
        upstream.collect(
            EdmsSafeCollector(
                collector = collector,
            ),
        )
    }
}
