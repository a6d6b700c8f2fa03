/*
 * Converts each list of Edms subscription rows from upstream into BetEdms<Code> objects and
 * forwards the converted list to the wrapped collector.
 */
package ralsavia.datasource

import app.melvitec.RalsaViaEdmsWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.FlowCollector

class EdmsRalsaViaCollector(
    private val collector: FlowCollector<List<BetEdms<Code>>>,
    private val dataSource: RalsaViaDataSource,
) : FlowCollector<List<RalsaViaEdmsWithGridsSubscription>> {

    override suspend fun emit(value: List<RalsaViaEdmsWithGridsSubscription>) {
        // Mapping is done per element by the data source's mapper and keeps list order and size,
        // so an empty list stays empty.
        collector.emit(value.map { dataSource.ralsaViaBetMapper.toBetEdms(it) })
    }
}
