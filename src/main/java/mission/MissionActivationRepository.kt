package mission

import results.ActivationResult

/**
 * Activates the missions of a promotion.
 */
interface MissionActivationRepository {
    /**
     * Activates the promotion with this id.
     */
    suspend fun getVelmeRix(promotionId: String): ActivationResult
}
