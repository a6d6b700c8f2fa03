package historyres

import fr.taltanix.apps.fdj.R

/**
 * String ids of the history screens, under the names they use.
 */
object HistoryStrings {
    val myHistoryTitle: Int = R.string.history_title
    val seeMoreTitle: Int = R.string.history_see_more_title
}
