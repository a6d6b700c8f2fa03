/*
 * Exposes a flow of Edms subscription lists as a flow of BetEdms<Code> lists, and delegates each
 * emission's conversion to EdmsRalsaViaCollector.
 */
package ralsavia.datasource

import app.melvitec.RalsaViaEdmsWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the upstream and the data source, so one instance can be collected many times.
 */
class EdmsRalsaViaFlow(
    private val upstream: Flow<List<RalsaViaEdmsWithGridsSubscription>>,
    private val dataSource: RalsaViaDataSource,
) : Flow<List<BetEdms<Code>>> {

    /**
     * Each collection subscribes to upstream again through a new adapter.
     */
    override suspend fun collect(collector: FlowCollector<List<BetEdms<Code>>>) {
        upstream.collect(
            EdmsRalsaViaCollector(
                collector = collector,
                dataSource = dataSource,
            ),
        )
    }
}
