/*
 * Holds two fixed dp height constants, 80 and 56 dp.
 */
package app.bet.dimens

import androidx.compose.ui.unit.dp

object BetDimens {
    val tallHeight = 80.dp
    val barHeight = 56.dp
}
