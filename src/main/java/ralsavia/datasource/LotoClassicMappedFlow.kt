/*
 * Flow that emits each entity list from the source flow after it has been mapped to
 * BetLoto.Classic values by LotoClassicMappedCollector, one output list per source list.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ralsavia.loto.RalsaViaLotoClassicWithGridsSubscriptionEntity

internal class LotoClassicMappedFlow(
    private val flow: Flow<List<RalsaViaLotoClassicWithGridsSubscriptionEntity>>,
    private val dataSource: RalsaViaDataSource
) : Flow<List<BetLoto.Classic<Code>>> {
    override suspend fun collect(collector: FlowCollector<List<BetLoto.Classic<Code>>>) {
        // Each collect call starts its own collection of the source flow, so no mapping is done
        // until something collects this flow.
        flow.collect(LotoClassicMappedCollector(collector, dataSource))
    }
}
