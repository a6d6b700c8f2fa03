/*
 * Returns a copy of a promotion whose end date is seven days later when its category code is
 * eligible; any other promotion, including one without a category, comes back as the same
 * instance.
 */
package promotion.offers

import fr.taltanix.tech.api.melriria.mypromotions.model.MyPromotionRemote

class PromotionExtender {

    fun extendEndDate(promotion: MyPromotionRemote): MyPromotionRemote {
        return if (promotion.promotion.category?.code in eligibleCategories) {
            promotion.copy(data = promotion.data.copy(endAt = promotion.data.endAt.plusDays(7)))
        } else {
            promotion
        }
    }
    companion object {
        private val eligibleCategories = setOf("ANNIVERSAIRE", "OFFREDEBIENVENUE")
    }
}
