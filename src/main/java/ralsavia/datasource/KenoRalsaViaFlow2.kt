/*
 * Flow whose items are the wrapped flow's Keno bet lists, each turned into Result2.Success;
 * nothing upstream runs until collect is called.
 */
package ralsavia.datasource

import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class KenoRalsaViaFlow2(
    private val flow: Flow<List<BetKeno>>
) : Flow<Result2.Success<List<BetKeno>>> {

    override suspend fun collect(collector: FlowCollector<Result2.Success<List<BetKeno>>>) {
        // Each collect call starts its own collection of the source flow, with a new
        // KenoRalsaViaCollector doing the wrapping.
        flow.collect(KenoRalsaViaCollector(collector))
    }
}
