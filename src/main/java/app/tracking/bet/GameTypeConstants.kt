package app.tracking.bet

import app.R

/**
 * String resources of the bet type and draw titles: the bet type codes give the numbers part of
 * a pack's share text, the labels and titles name a draw.
 */
object GameTypeConstants {
    val LOTO: Int = R.string.share_pack_numbers_loto
    val EUROMILLIONS: Int = R.string.share_pack_numbers_euromillions
    val NOON_LABEL: Int = R.string.period_noon
    val EVENING_LABEL: Int = R.string.period_evening
    val DRAW_TITLE: Int = R.string.draw_date
    val DRAW_TITLE_KENO: Int = R.string.draw_title_keno
}
