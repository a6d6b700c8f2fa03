/*
 * Lists the onboarding pages, each with a drawable, a title string, a primary action label and an
 * optional neutral action label. The two action labels default to shared strings. The companion
 * splits the six pages into two groups of three, and pages() returns the first group as the
 * carousel's list.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import onboarding.R

enum class OnBoardingPage(@DrawableRes private val imageResId: Int,
                          @StringRes private val titleResId: Int,
                          @StringRes private val primaryActionResId: Int = R.string.onboarding_primary_action,
                          @StringRes private val neutralActionResId: Int? = R.string.onboarding_neutral_action) {

    LOCALISATION_PAGE(R.drawable.onboarding_localisation, R.string.onboarding_localisation_title),

    WINNINGS_PAGE(R.drawable.onboarding_winnings, R.string.onboarding_winnings_title),

    SECURITY_PAGE(R.drawable.onboarding_security, R.string.onboarding_security_title),

    OFFERS_PAGE(R.drawable.onboarding_offers, R.string.onboarding_offers_title),

    BALANCE_PAGE(R.drawable.onboarding_balance, R.string.onboarding_balance_title),

    /**
     * The last page swaps in its own primary label and drops the neutral action.
     */
    GAMES_PAGE(R.drawable.onboarding_games, R.string.onboarding_games_title,
            primaryActionResId = R.string.onboarding_games_action,
            neutralActionResId = null);

    fun getImageResId(): Int {
        return imageResId
    }

    fun getNeutralActionResId(): Int? {
        return neutralActionResId
    }

    fun getPrimaryActionResId(): Int {
        return primaryActionResId
    }

    fun getTitleResId(): Int {
        return titleResId
    }

    companion object {
        private val firstGroup = arrayOf(LOCALISATION_PAGE, WINNINGS_PAGE, SECURITY_PAGE)
        /**
         * Unlike the first group, this order differs from declaration order: OFFERS_PAGE is
         * declared before BALANCE_PAGE but comes after it here.
         */
        private val secondGroup = arrayOf(BALANCE_PAGE, OFFERS_PAGE, GAMES_PAGE)

        /**
         * Returns the shared array itself, not a copy, so writing into it changes the group for
         * every later caller.
         */
        fun getFirstGroup(): Array<OnBoardingPage> {
            return firstGroup
        }

        fun getSecondGroup(): Array<OnBoardingPage> {
            return secondGroup
        }

        /**
         * The pages of the onboarding carousel: the first group, whose order is declaration order,
         * so a pager index is also an index into entries.
         */
        fun pages(): List<OnBoardingPage> = firstGroup.toList()
    }
}
