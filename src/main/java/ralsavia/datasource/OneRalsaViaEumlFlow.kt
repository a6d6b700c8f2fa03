package ralsavia.datasource

import app.synoto.RalsaViaEumlWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits each Euml entity from the source flow as a BetEuml<Code>, with
 * OneRalsaViaEumlCollector doing the per-item mapping.
 */
internal class OneRalsaViaEumlFlow(
    private val flow: Flow<RalsaViaEumlWithGridsSubscription>,
    private val dataSource: RalsaViaDataSource
) : Flow<BetEuml<Code>> {
    override suspend fun collect(collector: FlowCollector<BetEuml<Code>>) {
        // No mapping runs until something collects this flow, and each collect call starts its own
        // collection of the source flow.
        flow.collect(OneRalsaViaEumlCollector(collector, dataSource))
    }
}
