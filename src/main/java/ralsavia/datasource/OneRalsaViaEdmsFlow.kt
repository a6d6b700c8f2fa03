package ralsavia.datasource

import app.melvitec.RalsaViaEdmsWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits each Edms entity from the source flow as a BetEdms<Code>, with
 * OneRalsaViaEdmsCollector doing the per-item mapping.
 */
internal class OneRalsaViaEdmsFlow(
    private val flow: Flow<RalsaViaEdmsWithGridsSubscription>,
    private val dataSource: RalsaViaDataSource
) : Flow<BetEdms<Code>> {
    override suspend fun collect(collector: FlowCollector<BetEdms<Code>>) {
        // No mapping runs until something collects this flow, and each collect call starts its own
        // collection of the source flow.
        flow.collect(OneRalsaViaEdmsCollector(collector, dataSource))
    }
}
