/*
 * Presents a flow of single Bet values as a flow of Result2.Success<Bet>, adapting each emission
 * through OneRalsaViaCollector.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.Bet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.Result2

class OneRalsaViaFlow(
    private val upstream: Flow<Bet>,
) : Flow<Result2.Success<Bet>> {

    /**
     * The flow is cold; each collect starts a separate upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Result2.Success<Bet>>) {
        upstream.collect(
            OneRalsaViaCollector(
                collector = collector,
            ),
        )
    }
}
