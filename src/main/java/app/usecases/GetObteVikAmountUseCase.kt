/*
 * Exposes the ObteVik amount as a cold flow that polls the repository on the IO dispatcher.
 * Polling starts when a collector subscribes and stops only when that collector is cancelled. The
 * interval comes from catalog configuration.
 */
package app.usecases

import app.catalog.CatalogEntryAccessor
import app.obtevik.ObteVikRepository
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetObteVikAmountUseCase(
    private val dispatchers: CoroutineDispatchers,
    private val obteVikRepository: ObteVikRepository,
    private val gameConfigRepository: CatalogEntryAccessor,
) {
    suspend operator fun invoke(): Flow<Long> = flow {
        // The interval is read once per collection, so configuration changes apply only to new
        // collectors.
        val pollingInterval = gameConfigRepository.entry.illiko.obteVikRefreshFrequency
        // Polls the repository forever, emitting each successfully fetched amount
        while (true) {
            val amount = obteVikRepository.getObteVik()
            // Failed results are dropped without emitting, and the loop retries after the same
            // delay.
            if (amount is Result2.Success) emit(amount.value)

            // The delay is in milliseconds, so a frequency of 30000 waits 30 seconds.
            delay(pollingInterval.toLong())
        }
    }.flowOn(dispatchers.ioDispatcher)
}
