package games

import banner2.GameContent
import bet.detail.model.Result2

/**
 * The games' details from the remote source, each with its draw announce when it has one.
 */
interface GameDetailsRepository {

    /** An error when the call fails or no game could be mapped. */
    suspend fun getGameDetails(): Result2<List<GameContent>, Any?>
}
