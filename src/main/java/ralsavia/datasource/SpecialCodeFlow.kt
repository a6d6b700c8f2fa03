/*
 * Presents a flow of Loto special subscriptions as a Flow of special bets. collect wraps the
 * downstream collector in SpecialCodeCollector and collects the source into it. Each upstream
 * value is converted through the data source's betMapper and emitted downstream before the next
 * value is taken.
 */
package ralsavia.datasource

import app.ralsavia.model.RalsaViaLotoSpecialWithGridsSubscription
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every flash code of the source flow to a Grand Loto special bet
class SpecialCodeFlow(
    private val flow: Flow<RalsaViaLotoSpecialWithGridsSubscription>,
    private val dataSource: RalsaViaDataSource
) : Flow<BetLoto.Special<Code>> {
    /**
     * Each collect call builds its own SpecialCodeCollector and collects the source flow again.
     */
    override suspend fun collect(collector: FlowCollector<BetLoto.Special<Code>>) {
        val specialCodeCollector = SpecialCodeCollector(collector, dataSource)
        flow.collect(specialCodeCollector)
    }

    private class SpecialCodeCollector(
        private val collector: FlowCollector<BetLoto.Special<Code>>,
        private val dataSource: RalsaViaDataSource
    ) : FlowCollector<RalsaViaLotoSpecialWithGridsSubscription> {
        override suspend fun emit(value: RalsaViaLotoSpecialWithGridsSubscription) {
            // The with block makes betMapper the receiver for toSpecial. An exception thrown here
            // propagates out of collect and ends the collection.
            val betSpecial = with(dataSource.betMapper) {
                value.toSpecial(BetLoto.Special.LotoType.GRAND_LOTO)
            }

            collector.emit(betSpecial)
        }
    }
}
