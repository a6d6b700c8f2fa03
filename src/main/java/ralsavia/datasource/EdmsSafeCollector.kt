/*
 * Adapter that wraps each incoming BetEdms<Code> list in Result2.Success before emitting it to the
 * downstream collector.
 */
package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.Result2

class EdmsSafeCollector(
    private val collector: FlowCollector<Result2.Success<List<BetEdms<Code>>>>,
) : FlowCollector<List<BetEdms<Code>>> {

    /**
     * Produces exactly one success value per list received and emits no error values.
     */
    override suspend fun emit(value: List<BetEdms<Code>>) {
        collector.emit(
            Result2.Success(value),
        )
    }
}
