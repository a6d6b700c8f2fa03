package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

/**
 * This is promotion V2 Model Api Promo .
 * @param id : id of promotion
 * @param type : type of promotion
 * @param display  : instance of PromotionDisplayV2Remote
 * @param endowment  : instance of EndowmentV2Remote
 * @param status  : status of promotion
 * @param criteriaRules  : the user rules for criteria
 * @param triggerRules  : the user rules for trigger
 */

@Keep
data class PromotionV2Remote(
    val id: String,
    val type: String,
    val display: PromotionDisplayV2Remote,
    val endowment: EndowmentV2Remote,
    val status : String,
    val criteriaRules : List<CriteriaRulesRemote>,
    val triggerRules : List<CriteriaRulesRemote>
)
