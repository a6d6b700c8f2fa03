/*
 * Stake label with text and themed colors that have fallback defaults.
 */
package app.banner

import app.theme2.GameColors
import app.theme2.GradientSet
import app.theme2.ThemedColor

data class StakeUIModel(
    val text: LocalizedText,
    val backgroundColor: ThemedColor = GameColors.stakeBackground(),
    val textColor: ThemedColor = GradientSet.gradientQuaternary.let { ThemedColor(it.colorA, it.colorB) },
)
