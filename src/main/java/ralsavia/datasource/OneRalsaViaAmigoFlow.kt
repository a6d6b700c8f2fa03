/*
 * Flow that emits every Amigo entity from the source flow as a BetAmigo, doing the mapping in
 * OneRalsaViaAmigoCollector.
 */
package ralsavia.datasource

import app.ralsavia.RalsaViaAmigoWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OneRalsaViaAmigoFlow(
    private val flow: Flow<RalsaViaAmigoWithGridsSubscription>,
    private val dataSource: RalsaViaDataSource
) : Flow<BetAmigo> {
    override suspend fun collect(collector: FlowCollector<BetAmigo>) {
        // Each collect call starts a separate collection of the source flow.
        flow.collect(OneRalsaViaAmigoCollector(collector, dataSource))
    }
}
