/*
 * Picks a mission's expiry text. Anything from 1 ms up to one full day (86,400,000 ms) shows the
 * expires-today string. Zero, negative or longer times show the remaining-days plural, which uses
 * remainingDays as both count and argument.
 */
package promotion.mission.ui

import app.banner.TextUIModel
import promotion.mission.R
import java.util.concurrent.TimeUnit

fun expirationState(
    millisInFuture: Long,
    remainingDays: Int,
): TextUIModel = when  {
    millisInFuture in 1..TimeUnit.DAYS.toMillis(1) -> TextUIModel.Res(
        R.string.mission_expires_today,
    )
    else -> TextUIModel.Res.QuantityRes(
        R.plurals.mission_remaining_days,
        remainingDays,
        remainingDays,
    )
}
