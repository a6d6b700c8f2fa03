/*
 * Derives icon drawables, colours and progress fractions for mission criteria. iconResId checks
 * lock and completion first, and only after that falls back to a per-criteria icon, where common
 * criteria are looked up by mission kind. The colours change only with completion.
 */
package promotion.mission.ui

import app.theme2.SurfaceThemedColors
import app.theme2.TertiaryThemedColors
import app.theme2.ThemedColor
import app.theme2.TripleThemedColors
import mission.criteria.Criteria
import mission.criteria.MissionKind
import promotion.mission.R

/**
 * This when is exhaustive over the criteria subtypes, so any new subtype must be mapped here.
 */
private fun defaultIconResId(criteria: Criteria): Int {
    return when (criteria) {
        is Criteria.BetCriteria,
        is Criteria.CumulBetCriteria,
        -> R.drawable.ic_mission_bet
        is Criteria.DomiciliationCriteria -> R.drawable.ic_mission_domiciliation
        is Criteria.IdentityCriteria -> R.drawable.ic_mission_identity
        is Criteria.CommonCriteria -> iconResIdForType(criteria.type)
    }
}

/**
 * Locked takes priority over complete, so a criterion that is both shows the locked icon.
 */
fun iconResId(criteria: Criteria): Int = when {
    criteria.isLocked -> R.drawable.ic_mission_locked
    criteria.isMissionComplete -> R.drawable.ic_mission_complete
    else -> defaultIconResId(criteria)
}

val Criteria.iconColor: ThemedColor
    get() = if (isMissionComplete) {
        TertiaryThemedColors.Instance.dark
    } else {
        TripleThemedColors.Instance.first
    }

val Criteria.progressBackgroundColor: ThemedColor
    get() = if (isMissionComplete) {
        TertiaryThemedColors.Instance.light
    } else {
        SurfaceThemedColors.Instance.light
    }

/**
 * There is no else branch, so adding a MissionKind value breaks compilation until that value is
 * mapped here.
 */
private fun iconResIdForType(type: MissionKind): Int {
    return when (type) {
        MissionKind.CONSENT_MAIL -> R.drawable.ic_mission_consent_mail
        MissionKind.DEPOSIT -> R.drawable.ic_mission_deposit
        MissionKind.DISCONNECTION -> R.drawable.ic_mission_disconnection
        MissionKind.IDENTITY -> R.drawable.ic_mission_identity
        MissionKind.LIMIT -> R.drawable.ic_mission_limit
        MissionKind.UNKNOWN -> R.drawable.ic_mission_unknown
        MissionKind.ARTICLE -> R.drawable.ic_mission_article
        MissionKind.DOMICILIATION -> R.drawable.ic_mission_domiciliation
        MissionKind.QUIZ -> R.drawable.ic_mission_quiz
    }
}

/**
 * Locked or complete criteria report no progress. Otherwise the percentage is scaled down, so 45
 * becomes 0.45.
 */
fun Criteria.BetCriteria.progressFraction(): Float = if (isMissionComplete || isLocked) {
    0f
} else {
    progressPercentage / 100
}

fun Criteria.CumulBetCriteria.progressFraction(): Float = if (isMissionComplete || isLocked) {
    0f
} else {
    progressPercentage / 100
}
