/*
 * Bet menu button style: a themed game colour plus Int resource ids for the animation and text.
 */
package ui.bet

import app.theme2.ThemedColor

data class BetMenuButtonUIModel(
    val gamePrimaryColor: ThemedColor,
    val lottieAnimationResId: Int,
    val textButtonResId: Int,
)
