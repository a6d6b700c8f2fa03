/*
 * Lifts a flow of BetLoto.Special<Code> lists into a flow of Result2.Success values, one per
 * upstream list, via SuperLotoSafeCollector.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.Result2

class SuperLotoSafeFlow(
    private val upstream: Flow<List<BetLoto.Special<Code>>>,
) : Flow<Result2.Success<List<BetLoto.Special<Code>>>> {

    /**
     * Exceptions from upstream are not caught here and reach the caller of collect.
     */
    override suspend fun collect(collector: FlowCollector<Result2.Success<List<BetLoto.Special<Code>>>>) {
        upstream.collect(
            SuperLotoSafeCollector(
                collector = collector,
            ),
        )
    }
}
