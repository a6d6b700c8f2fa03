package app.promotion.mapper

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import mission.criteria.Criteria
import mission.criteria.Promotion
import resources.PromotionStrings

/**
 * Builds the participation counter of a promotion ("count/max participations") from its first bet
 * criterion that limits participations; null when none does.
 */
class PromotionStatusBadgeBuilder(private val context: Context) {

    fun buildStatusBadge(promotion: Promotion): AnnotatedString? {
        val counts = promotion.criteria.firstNotNullOfOrNull { criteria ->
            when (criteria) {
                is Criteria.BetCriteria -> criteria.nbParticipation to criteria.nbMaxParticipation
                is Criteria.CumulBetCriteria -> criteria.nbParticipation to criteria.nbMaxParticipation
                else -> null
            }?.takeIf { (_, max) -> max > 0 }
        } ?: return null
        return AnnotatedString(context.getString(PromotionStrings.participationCounter, counts.first, counts.second))
    }
}
