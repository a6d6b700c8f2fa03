/*
 * Returns the accessor's ticket value text as is, unprocessed.
 */
package app.betinfo

import app.catalog.GameLabelAccessor

class GetBetValueUseCase(private val repository: GameLabelAccessor) {
    fun fetchText() = repository.getTicketValue()
}
