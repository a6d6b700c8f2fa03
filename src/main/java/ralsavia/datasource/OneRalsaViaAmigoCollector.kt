/*
 * Collector that maps each Amigo subscription entity with its grids to a BetAmigo through
 * ralsaViaBetMapper and passes the result downstream.
 */
package ralsavia.datasource

import app.ralsavia.RalsaViaAmigoWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import kotlinx.coroutines.flow.FlowCollector

internal class OneRalsaViaAmigoCollector(
    private val collector: FlowCollector<BetAmigo>,
    private val dataSource: RalsaViaDataSource
) : FlowCollector<RalsaViaAmigoWithGridsSubscription> {
    override suspend fun emit(value: RalsaViaAmigoWithGridsSubscription) {
        // One BetAmigo is emitted per entity; a mapper exception ends the collection.
        collector.emit(dataSource.ralsaViaBetMapper.toBetAmigo(value))
    }
}
