/*
 * Passes Illiko bet parameters straight to the gateway's submit and returns its Result2, typed
 * Bet2 and Any, unchanged.
 */
package app.betinfo

import bet.detail.model.Result2
import bet.receipt.IllikoBetGateway
import app.game.model.Bet2
import fr.taltanix.domain.bet.data.model.BetIllikoParameters

class FetchIllikoParametersUseCase(private val repository: IllikoBetGateway) {
    suspend fun fetchIllikoParameters(parameters: BetIllikoParameters): Result2<Bet2, Any> =
        repository.submit(parameters)
}
