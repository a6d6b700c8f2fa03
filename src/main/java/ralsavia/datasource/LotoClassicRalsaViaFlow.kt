/*
 * Flow that turns every BetLoto.Classic list from the wrapped flow into Result2.Success; its input
 * type is the same list type that LotoClassicMappedFlow emits.
 */
package ralsavia.datasource

import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LotoClassicRalsaViaFlow(
    private val flow: Flow<List<BetLoto.Classic<Code>>>
) : Flow<Result2.Success<List<BetLoto.Classic<Code>>>> {
    override suspend fun collect(collector: FlowCollector<Result2.Success<List<BetLoto.Classic<Code>>>>) {
        // Delegates to LotoClassicRalsaViaCollector, which does the wrapping for each emission
        // during this collect call.
        flow.collect(LotoClassicRalsaViaCollector(collector))
    }
}
