/*
 * Reads the repository's current time, either as an OffsetDateTime or as a java.util.Date built
 * from its Instant.
 */
package app.util

import clock.CompositeRepository
import java.util.Date

class GetCurrentDateUseCase(private val repository: CompositeRepository) {

    fun execute() = repository.now

    fun executeAsDate() = repository.now.let { Date.from(it.toInstant()) }

}
