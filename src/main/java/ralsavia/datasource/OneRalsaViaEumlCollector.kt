package ralsavia.datasource

import app.synoto.RalsaViaEumlWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each Euml subscription entity with its grids to a BetEuml<Code> through the
 * data source's ralsaViaBetMapper before emitting it downstream.
 */
internal class OneRalsaViaEumlCollector(
    private val collector: FlowCollector<BetEuml<Code>>,
    private val dataSource: RalsaViaDataSource
) : FlowCollector<RalsaViaEumlWithGridsSubscription> {
    override suspend fun emit(value: RalsaViaEumlWithGridsSubscription) {
        // One bet is emitted per entity; a mapper exception ends the collection.
        collector.emit(dataSource.ralsaViaBetMapper.toBetEuml(value))
    }
}
