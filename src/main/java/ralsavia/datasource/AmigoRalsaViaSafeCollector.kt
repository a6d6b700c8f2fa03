/*
 * Adapter that wraps every BetAmigo list it receives in Result2.Success before handing it
 * downstream.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.Result2

class AmigoRalsaViaSafeCollector(
    private val collector: FlowCollector<Result2.Success<List<BetAmigo>>>,
) : FlowCollector<List<BetAmigo>> {

    /**
     * One success value goes out per incoming list, with the list passed as is.
     */
    override suspend fun emit(value: List<BetAmigo>) {
        collector.emit(
            Result2.Success(value),
        )
    }
}
