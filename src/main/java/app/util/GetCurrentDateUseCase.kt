package app.util

import app.repository.CompositeRepository
import java.util.Date

class GetCurrentDateUseCase(private val repository: CompositeRepository) {

    fun execute() = repository.getCurrentDate()

    /**
     * The offset is dropped; the instant is kept.
     */
    fun executeAsDate() = repository.getCurrentDate().let { Date.from(it.toInstant()) }

}
