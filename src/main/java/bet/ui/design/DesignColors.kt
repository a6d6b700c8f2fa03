package bet.ui.design

import app.R

/**
 * Drawable ids of the neutral design elements of the bet screens.
 */
object DesignColors {
    /** Gray ball, the icon of the tab of the main numbers. */
    val Gray0: Int = R.drawable.ball_gray

    /** Calendar icon of a draw day. */
    val icCalendar: Int = R.drawable.ic_calendar
}
