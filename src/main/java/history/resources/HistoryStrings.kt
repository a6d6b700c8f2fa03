/*
 * Names the string resource ids of the disconnected history screen; the values are ids, not text,
 * and are resolved against the current resources where they are shown.
 */
package history.resources

import fr.taltanix.apps.fdj.R

/**
 * String ids of the disconnected history screen: welcome header, onboarding rows and buttons.
 */
object HistoryStrings {
    val WELCOME_TITLE: Int = R.string.history_welcome_title
    val WELCOME_SUBTITLE: Int = R.string.history_welcome_subtitle
    /**
     * Each onboarding row takes a title and subtitle pair, FIRST through THIRD, one pair per icon
     * of HistoryIcons.
     */
    val FIRST_TITLE: Int = R.string.history_onboarding_first_title
    val FIRST_SUBTITLE: Int = R.string.history_onboarding_first_subtitle
    val SECOND_TITLE: Int = R.string.history_onboarding_second_title
    val SECOND_SUBTITLE: Int = R.string.history_onboarding_second_subtitle
    val THIRD_TITLE: Int = R.string.history_onboarding_third_title
    val THIRD_SUBTITLE: Int = R.string.history_onboarding_third_subtitle
    val REGISTER: Int = R.string.history_register
    val LOGIN: Int = R.string.history_login
}
