/*
 * Exposes a flow of special Loto subscription lists as a flow of BetLoto.Special<Code> lists,
 * tagged SUPER_LOTO by SuperLotoRalsaViaCollector on each emission.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ralsavia.model.RalsaViaLotoSpecialWithGridsSubscription

/**
 * Stores only the upstream flow and the data source, so it can be collected repeatedly.
 */
class SuperLotoRalsaViaFlow(
    private val upstream: Flow<List<RalsaViaLotoSpecialWithGridsSubscription>>,
    private val dataSource: RalsaViaDataSource,
) : Flow<List<BetLoto.Special<Code>>> {

    /**
     * Each collect creates a new adapter around the given collector and subscribes to upstream
     * once.
     */
    override suspend fun collect(collector: FlowCollector<List<BetLoto.Special<Code>>>) {
        upstream.collect(
            SuperLotoRalsaViaCollector(
                collector = collector,
                dataSource = dataSource,
            ),
        )
    }
}
