/*
 * Converts each list of Amigo subscription rows from upstream into a list of domain BetAmigo
 * objects and passes it downstream.
 */
package ralsavia.datasource

import app.ralsavia.RalsaViaAmigoWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import kotlinx.coroutines.flow.FlowCollector

class AmigoRalsaViaCollector(
    private val collector: FlowCollector<List<BetAmigo>>,
    private val dataSource: RalsaViaDataSource,
) : FlowCollector<List<RalsaViaAmigoWithGridsSubscription>> {

    override suspend fun emit(value: List<RalsaViaAmigoWithGridsSubscription>) {
        // Each row goes through the data source's mapper; order and size are kept, so an empty
        // list is forwarded as empty.
        collector.emit(value.map { dataSource.ralsaViaBetMapper.toBetAmigo(it) })
    }
}
