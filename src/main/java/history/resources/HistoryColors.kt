/*
 * Holds colour resource ids, not resolved colours, so each value must be turned into a colour
 * through a Context or Resources before it is drawn.
 */
package history.resources

import fr.taltanix.apps.fdj.R

/**
 * Colour ids of the disconnected history screen.
 */
object HistoryColors {
    val ICON_BACKGROUND: Int = R.color.history_icon_background
    val WELCOME_TITLE: Int = R.color.history_welcome_title
    val TITLE: Int = R.color.history_title
    val SUBTITLE: Int = R.color.history_subtitle
    val SECONDARY_CONTENT: Int = R.color.history_secondary_content
    val SECONDARY_CONTAINER: Int = R.color.history_secondary_container
}
