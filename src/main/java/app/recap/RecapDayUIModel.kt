/*
 * Holds one recap day's display data; jackpot may be null.
 */
package app.recap

import app.banner.TextUIModel
import app.theme2.ThemedColor

data class RecapDayUIModel(
    val date: TextUIModel,
    val jackpot: TextUIModel?,
    val primaryColor: ThemedColor,
)
