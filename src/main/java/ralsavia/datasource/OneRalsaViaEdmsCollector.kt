package ralsavia.datasource

import app.melvitec.RalsaViaEdmsWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each Edms subscription entity with its grids to a BetEdms<Code> through the
 * data source's ralsaViaBetMapper before emitting it downstream.
 */
internal class OneRalsaViaEdmsCollector(
    private val collector: FlowCollector<BetEdms<Code>>,
    private val dataSource: RalsaViaDataSource
) : FlowCollector<RalsaViaEdmsWithGridsSubscription> {
    override suspend fun emit(value: RalsaViaEdmsWithGridsSubscription) {
        // One bet is emitted per entity; a mapper exception ends the collection.
        collector.emit(dataSource.ralsaViaBetMapper.toBetEdms(value))
    }
}
