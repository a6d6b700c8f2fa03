package app.util

import app.repository.CompositeRepository
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime

/**
 * This is the clock stream that PulseCountDownUseCase ticks on.
 */
class GetCurrentDateFlowUseCase(private val repository: CompositeRepository) {

    fun execute(): Flow<OffsetDateTime> = repository.observeCurrentDate()

}
