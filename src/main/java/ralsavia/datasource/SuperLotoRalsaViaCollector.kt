/*
 * Converts each list of special Loto subscription rows from upstream into BetLoto.Special<Code>
 * objects and forwards the list downstream.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.FlowCollector
import app.ralsavia.model.RalsaViaLotoSpecialWithGridsSubscription

class SuperLotoRalsaViaCollector(
    private val collector: FlowCollector<List<BetLoto.Special<Code>>>,
    private val dataSource: RalsaViaDataSource,
) : FlowCollector<List<RalsaViaLotoSpecialWithGridsSubscription>> {

    override suspend fun emit(value: List<RalsaViaLotoSpecialWithGridsSubscription>) {
        // Every element is mapped with the fixed type SUPER_LOTO, whatever the row holds. Order
        // and size are kept, so an empty list stays empty.
        collector.emit(value.map { dataSource.ralsaViaBetMapper.toBetLotoSpecial(it, BetLoto.Special.LotoType.SUPER_LOTO) })
    }
}
