package mission.criteria

import java.time.OffsetDateTime

/**
 * A promotion the player takes part in, with the player's own state, dates and criteria.
 */
data class Promotion(
    val id: String,
    val condition: String,
    val name: String,
    val migcode: String,
    val tasWinning: String?,
    val status: PlayerPromoState,
    val isPromotionActive: Boolean,
    val type: PromotionType,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val scopeOfApplication: String,
    val endowment: Reward,
    val defaultDuration: Int,
    val channel: Channel?,
    val perimeters: List<Perimeter>,
    val criteria: List<Criteria>,
    val startTriggers: List<Criteria>,
    val category: String?,
    val isUserCandidate: Boolean,
    val isBogof: Boolean,
    val couponCode: String?,
)
