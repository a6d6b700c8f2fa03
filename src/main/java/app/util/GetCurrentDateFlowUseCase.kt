/*
 * Returns the composite repository's date flow unchanged, so collectors get whatever dates it
 * emits.
 */
package app.util

import clock.CompositeRepository
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime

class GetCurrentDateFlowUseCase(private val repository: CompositeRepository) {

    fun execute(): Flow<OffsetDateTime> = repository.dateFlow

}
