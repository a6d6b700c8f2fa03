package app.data.source

import bet.detail.model.BetLimit
import bet.detail.model.Result2

/**
 * The player's bet limits, read from the server.
 */
interface BetLimitsRepository {

    /**
     * The weekly bet limit of the player.
     */
    suspend fun getBetLimit(): Result2<BetLimit, Any?>

    /**
     * Every limit of the player, one per product.
     */
    suspend fun getBetLimits(): Result2<List<BetLimit>, Any?>
}
