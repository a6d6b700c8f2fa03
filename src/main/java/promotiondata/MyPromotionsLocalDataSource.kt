package promotiondata

import java.util.concurrent.atomic.AtomicReference
import mission.criteria.Promotion

/**
 * The player's promotions as last received with the notifications, kept in memory for the
 * process; empty until the first save.
 */
class MyPromotionsLocalDataSource {

    private val promotions = AtomicReference<List<Promotion>>(emptyList())

    fun getPromotions(): List<Promotion> = promotions.get()

    fun savePromotions(promotions: List<Promotion>) {
        this.promotions.set(promotions)
    }
}
