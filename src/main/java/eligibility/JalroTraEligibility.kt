package eligibility

import user.User

/**
 * Whether the card screen shows the banking supplement as active for this user.
 */
object JalroTraEligibility {
    fun isEligible(user: User?): Boolean = user?.isBankingSupplement ?: false
}
