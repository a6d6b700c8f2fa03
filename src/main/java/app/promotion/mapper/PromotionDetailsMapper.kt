/*
 * mapDetails works out the shared values once (remaining amount, remaining days and the two
 * certification values), then picks the ExclusionStatus subtype from the player's promotion state.
 * The three subtypes get the same fields. Only InProgress also carries the promotion's perimeter.
 * The current date comes from GetCurrentDateUseCase, so tests can fix it.
 */
package app.promotion.mapper

import app.mission.ui.ExclusionStatus
import app.util.GetCurrentDateUseCase
import app.util5.daysBetween
import eligibility.identityCertificationStatus
import eligibility.addressCertificationStatus
import eligibility.perimeter
import eligibility.remainingAmount
import mission.criteria.CertificationStatus
import mission.criteria.PlayerPromoState
import mission.criteria.Promotion

/**
 * Builds the exclusion data of a promotion for its player state: its condition, campaign code
 * (name) and name shown (displayName), the amount still to bet in euros, the days left before its
 * end, and the identity and address certification states when it has such criteria.
 */
class PromotionDetailsMapper(
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) {

    /**
     * NONE becomes null, so the field is left out. Any other status becomes its enum name in lower
     * case.
     */
    private fun CertificationStatus.trackingValue(): String? =
        if (this == CertificationStatus.NONE) null else name.lowercase()

    fun mapDetails(promotion: Promotion): ExclusionStatus {
        // Epoch milliseconds of the injected current date. daysBetween compares it with the end
        // date.
        val now = getCurrentDateUseCase.execute().toInstant().toEpochMilli()
        // Divides by 100.0 and prints the Double. For example, 1250 gives "12.5" and 1000 gives
        // "10.0".
        val remainingAmount = (promotion.criteria.remainingAmount() / 100.0).toString()
        // The end date in epoch milliseconds, compared with now by daysBetween and turned into
        // text. The sign and rounding are daysBetween's.
        val remainingDays = promotion.endDate.toInstant().toEpochMilli().daysBetween(now).toString()
        val identity = promotion.criteria.identityCertificationStatus().trackingValue()
        val domiciliation = promotion.criteria.addressCertificationStatus().trackingValue()
        // Exhaustive over the three states, so a new state fails to compile until it is mapped
        // here.
        return when (promotion.status) {
            PlayerPromoState.TO_BE_ACTIVATED -> ExclusionStatus.ToBeActivated(
                condition = promotion.condition,
                name = promotion.migcode,
                displayName = promotion.name,
                remainingAmount = remainingAmount,
                remainingDays = remainingDays,
                identity = identity,
                domiciliation = domiciliation,
            )
            // The only branch that adds the perimeter.
            PlayerPromoState.IN_PROGRESS -> ExclusionStatus.InProgress(
                condition = promotion.condition,
                name = promotion.migcode,
                displayName = promotion.name,
                remainingAmount = remainingAmount,
                remainingDays = remainingDays,
                identity = identity,
                domiciliation = domiciliation,
                perimeter = promotion.perimeter(),
            )
            PlayerPromoState.TERMINATED -> ExclusionStatus.Terminated(
                condition = promotion.condition,
                name = promotion.migcode,
                displayName = promotion.name,
                remainingAmount = remainingAmount,
                remainingDays = remainingDays,
                identity = identity,
                domiciliation = domiciliation,
            )
        }
    }
}
