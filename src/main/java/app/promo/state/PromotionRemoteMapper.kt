/*
 * Converts remote "my promotions" payloads into Promotion objects. mapPromotions runs three stages
 * in order: PromotionExtender extends each end date, PromotionRemoteFilter drops the promotions
 * that do not match, and mapPromotion builds the rest. Because the filter runs after the
 * extension, it sees the adjusted payload and never the original one. Status resolution is
 * delegated to PromoStateResolver, and criteria and start triggers go to PromotionCriteriaMapper.
 */
package app.promo.state

import promotion.offers.PromotionExtender
import app.promotions.isCriteriaLocked
import app.promotions.toEndowment
import app.promotions.toPerimeter
import app.promotions.promotionOffer
import app.promotions.promotionType
import filter.PromotionRemoteFilter
import fr.taltanix.tech.api.melriria.mypromotions.model.MyPromotionRemote
import mission.criteria.Promotion

class PromotionRemoteMapper(
    private val promotionRemoteFilter: PromotionRemoteFilter,
    private val statusRemoteMapper: PromoStateResolver,
    private val criteriaRemoteMapper: PromotionCriteriaMapper,
    private val dateAdjuster: PromotionExtender
) {
    companion object;

    /**
     * Criteria take their lock flag from isCriteriaLocked(), while triggers are always mapped
     * unlocked and with the trigger selector for unknowns. The user counts as a candidate when
     * there are no criteria. isBogof is set if any criterion has dataType "BOGOFDFTEURO".
     * couponCode comes from the first "CODEPROMO" trigger and is null when there is none.
     */
    private fun mapPromotion(remote: MyPromotionRemote): Promotion {
        return Promotion(
            id = remote.promotion.id,
            condition = remote.promotion.display.condition,
            name = remote.promotion.display.name,
            migcode = remote.promotion.name,
            tasWinning = remote.promotion.display.tasWinning,
            status = statusRemoteMapper.resolveState(remote.data),
            isPromotionActive = remote.promotion.status == "ACTIVE",
            type = remote.promotion.promotionType(),
            startDate = remote.data.startAt,
            endDate = remote.data.endAt,
            scopeOfApplication = remote.promotion.display.perimeter ?: "",
            endowment = remote.toEndowment(),
            defaultDuration = remote.promotion.endowment.durationInDays,
            channel = remote.promotion.promotionOffer(),
            perimeters = remote.promotion.endowment.perimeters.toPerimeter(),
            criteria = criteriaRemoteMapper.mapToItems(
                remote.data.criterias, isLocked = remote.data.isCriteriaLocked()
            ),
            startTriggers = criteriaRemoteMapper.mapToItems(
                remote.data.triggers, isTriggers = true
            ),
            category = remote.promotion.category?.code,
            isUserCandidate = remote.data.criterias.isEmpty(),
            isBogof = remote.data.criterias.any { it.dataType == "BOGOFDFTEURO" },
            couponCode = remote.data.triggers.firstOrNull { it.dataType == "CODEPROMO" }?.datas?.codePromotion
        )
    }

    /**
     * An empty input gives an empty list, and the output keeps the input order without the
     * filtered-out entries.
     */
    fun mapPromotions(myPromotions: List<MyPromotionRemote>): List<Promotion> {
        return myPromotions.map { remote ->
            // Adjust data
            dateAdjuster.extendEndDate(remote)
        }.filter { remote ->
            // Filter out some promos
            promotionRemoteFilter.matches(remote)
        }.map { remote ->
            mapPromotion(remote)
        }
    }
}
