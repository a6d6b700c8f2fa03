package history.resources

import fr.taltanix.apps.fdj.R

/**
 * Vector icons of the three onboarding rows of the disconnected history screen.
 */
object HistoryIcons {
    val FIRST: Int = R.drawable.history_onboarding_first
    val SECOND: Int = R.drawable.history_onboarding_second
    val THIRD: Int = R.drawable.history_onboarding_third
}
