/*
 * Converts a list of criteria into mission UI items, one item per criteria and in the same order.
 * Each criteria is sent to the mapper for its subtype. Domiciliation items also depend on the
 * whole list, through hasIdentityNotValidated, so the step they show can change with the other
 * entries.
 */
package promotion.mission.mapper

import app.mission.ui.MissionItemUIModel
import eligibility.hasIdentityNotValidated
import mission.criteria.Criteria

class PromotionMissionMapper(
    private val promotionMissionItemBetPlayMapper: PromotionMissionItemBetPlayMapper,
    private val promotionMissionItemCumulBetPlayMapper: PromotionMissionItemCumulBetPlayMapper,
    private val promotionMissionItemIdentityMapper: PromotionMissionItemIdentityMapper,
    private val promotionMissionItemDomiciliationMapper: PromotionMissionItemDomiciliationMapper,
    private val promotionMissionCommonItemMapper: PromotionMissionCommonItemMapper,
) {

    fun mapAll(criteriaList: List<Criteria>): List<MissionItemUIModel> {
        // The when has no else branch, so it must cover every Criteria subtype; a new subtype
        // needs its own branch here. hasIdentityNotValidated is evaluated on the full list again
        // for each domiciliation entry.
        return criteriaList.map { criteria ->
            when (criteria) {
                is Criteria.IdentityCriteria -> promotionMissionItemIdentityMapper.map(criteria)
                is Criteria.DomiciliationCriteria -> promotionMissionItemDomiciliationMapper.map(
                    criteria,
                    criteriaList.hasIdentityNotValidated()
                )
                is Criteria.BetCriteria -> promotionMissionItemBetPlayMapper.map(criteria)
                is Criteria.CumulBetCriteria -> promotionMissionItemCumulBetPlayMapper.map(criteria)
                is Criteria.CommonCriteria -> promotionMissionCommonItemMapper.map(criteria)
            }
        }
    }
}
