package promotion3

import bet.detail.model.Result2

/**
 * Promotion repository API.
 */
interface PromotionRepository {
    /**
     * Fetch promotion
     *
     * @param promotionId identifier of the promotion to fetch
     */
    suspend fun fetchPromotion(promotionId: String): Result2
}
