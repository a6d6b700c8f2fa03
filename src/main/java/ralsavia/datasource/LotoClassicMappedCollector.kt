/*
 * Collector that converts each emitted list of loto classic subscription entities into
 * BetLoto.Classic values with the data source's ralsaViaBetMapper, then forwards the converted
 * list downstream.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.FlowCollector
import ralsavia.loto.RalsaViaLotoClassicWithGridsSubscriptionEntity

internal class LotoClassicMappedCollector(
    private val collector: FlowCollector<List<BetLoto.Classic<Code>>>,
    private val dataSource: RalsaViaDataSource
) : FlowCollector<List<RalsaViaLotoClassicWithGridsSubscriptionEntity>> {
    override suspend fun emit(value: List<RalsaViaLotoClassicWithGridsSubscriptionEntity>) {
        // Maps element by element and keeps the order; an empty list is forwarded as an empty
        // list, and a mapper exception ends the collection.
        collector.emit(value.map { dataSource.ralsaViaBetMapper.toBetLotoClassic(it) })
    }
}
