package promotion

import mission.criteria.Promotion

/**
 * The player's promotions and their mission criteria.
 */
interface PromotionsRepository {

    suspend fun getPromotions(): List<Promotion>
}
