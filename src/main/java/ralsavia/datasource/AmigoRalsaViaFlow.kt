/*
 * Wraps a flow of Amigo subscription lists so that collectors receive BetAmigo lists, with the
 * conversion done per emission by AmigoRalsaViaCollector.
 */
package ralsavia.datasource

import app.ralsavia.RalsaViaAmigoWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmigoRalsaViaFlow(
    private val upstream: Flow<List<RalsaViaAmigoWithGridsSubscription>>,
    private val dataSource: RalsaViaDataSource,
) : Flow<List<BetAmigo>> {

    /**
     * Nothing runs until collect is called; each call starts its own upstream collection with a
     * new adapter that shares only the data source.
     */
    override suspend fun collect(collector: FlowCollector<List<BetAmigo>>) {
        upstream.collect(
            AmigoRalsaViaCollector(
                collector = collector,
                dataSource = dataSource,
            ),
        )
    }
}
